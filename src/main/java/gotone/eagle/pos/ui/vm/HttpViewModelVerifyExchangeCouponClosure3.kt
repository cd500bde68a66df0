/*
 * Suspend function object that asks the shared HTTP client to verify a coupon, sending its code
 * under the deliveryCode key.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelVerifyExchangeCouponClosure3(
    private val couponCode: String
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> =
        HttpClient.getInstance.client.verifyMemberCoupon1(mapOf("deliveryCode" to couponCode))
}

/*
 * Suspending request block that sends the captured coupon code through
 * HttpClient.getInstance.client's verify call and returns its string response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelVerifyCouponClosure3(couponCode: String) : suspend () -> BaseResponse<String> {
    private val couponCode = couponCode
    override suspend fun invoke(): BaseResponse<String>{
        return HttpClient.getInstance.client.verifyCoupon(couponCode)
    }
}

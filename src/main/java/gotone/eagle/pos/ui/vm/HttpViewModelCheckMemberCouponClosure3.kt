/*
 * Wraps the member coupon check as a suspend function value. The coupon code is captured at
 * construction, so a coroutine caller can run the request later.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.ScanCoupon
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 校验优惠券
 */
internal class HttpViewModelCheckMemberCouponClosure3(private val couponCode: String) :
    suspend () -> BaseResponse<ScanCoupon> {
    override suspend fun invoke(): BaseResponse<ScanCoupon> {
        return HttpClient.getInstance.client.checkMemberCoupon(couponCode)
    }
}

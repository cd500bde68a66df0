/*
 * Suspend request that asks the client for the member coupon detail of one coupon code and returns
 * the response unchanged.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.OrderDetailBean

internal class HttpViewModelGetScanCouponDetailClosure3(private val couponCode: String) :
    suspend () -> BaseResponse<OrderDetailBean> {
    override suspend fun invoke(): BaseResponse<OrderDetailBean> {
        return HttpClient.getInstance.getClient().getMemberCouponDetail(couponCode)
    }
}

/*
 * Suspend request that asks the client for the refund detail bill of one order id and returns the
 * response as it comes.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.RefundDetailBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelGetRefundDetailClosure(private val orderId: String) :
    suspend () -> BaseResponse<RefundDetailBean> {
    override suspend fun invoke(): BaseResponse<RefundDetailBean> {
        return HttpClient.getInstance.getClient().findRefundDetailBill(orderId)
    }
}

/*
 * Looks up the refund bills for one order id and order-goods id pair and returns a mutable
 * CommonRefund list. It is packaged as a suspend function value for coroutine callers.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.CommonRefund

/**
 * 查退款单
 */
internal class HttpViewModelFindRefundBillClosure(
    private val orderId: String,
    private val orderGoodsId: String
) : suspend () -> BaseResponse<MutableList<CommonRefund>> {
    override suspend fun invoke(): BaseResponse<MutableList<CommonRefund>> {
        // The ids are passed positionally, so orderId must stay first and orderGoodsId second.
        return HttpClient.getInstance.client.findRefundBill(orderId, orderGoodsId)
    }
}

/*
 * Suspending request for one pay type of a mixed payment that, by isRefund, either asks the server
 * to refund that part or to cancel the refund.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.PostMixRefund

class OrderPayViewModelRefundByPayTypeClosure2(
    private val isRefund: Boolean,
    private val orderFinanceId: String,
    private val orderId: String
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> {
        return if (isRefund) {
            // Sends both ids plus a fixed description string.
            HttpClient.getInstance.client.refundByPayType(
                PostMixRefund(
                    orderFinanceId,
                    orderId,
                    "混合支付单笔退款"
                )
            )
        } else {
            // Only the finance id is sent for cancellation.
            HttpClient.getInstance.client.refundCancelByPayType(orderFinanceId)
        }

    }
}

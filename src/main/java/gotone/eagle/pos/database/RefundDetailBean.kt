/*
 * Immutable refund detail: amounts, identifiers and time are strings, order type and refund status
 * are integers, and it also carries discount and refund-order lists.
 */
package gotone.eagle.pos.database

data class RefundDetailBean(
    val couponAmount: String,
    val list: List<RefunfDiscount>,
    val orderCode: String,
    val orderFinanceId: String,
    val orderId: String,
    val orderType: Int,
    val payChannel: String,
    val payChannelName: String,
    val refundAmount: String,
    val refundOrders: List<RefundOrder>,
    val refundStatus: Int,
    val refundTime: String
)

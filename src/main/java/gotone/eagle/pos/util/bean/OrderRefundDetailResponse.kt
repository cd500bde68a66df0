/*
 * Holds one refund record of an order as an immutable value. Amounts and times stay strings, and
 * the status comes as both an Int code and a name.
 */
package gotone.eagle.pos.util.bean

data class OrderRefundDetailResponse(
    val applyTime: String,
    val couponDiscountAmount: String,
    val orderId: String,
    val payChannel: String,
    val payChannelName: String,
    val refundAmount: String,
    val refundOrderCode: String,
    val refundReason: String,
    val refundStatus: Int,
    val refundStatusName: String,
    val refundTime: String,
    val refundTotalAmount: String
)

/*
 * Holds one refund order with its amount, reason, apply time and refunded goods lines.
 */
package gotone.eagle.pos.database

data class RefundOrder(
    val applyTime: String,
    val refundOrderAmount: String,
    val refundOrderCode: String,
    val refundOrderGoods: List<RefundOrderGood>,
    val refundReason: String
)

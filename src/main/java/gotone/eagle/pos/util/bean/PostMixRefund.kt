/*
 * Request body naming an order, one of its finance records and the refund reason.
 */
package gotone.eagle.pos.util.bean

data class PostMixRefund(
    val orderFinanceId: String,
    val orderId: String,
    val reason: String
)

/*
 * Holds refund fields; only orderGoodId is mutable and defaults to null.
 */
package gotone.eagle.pos.util.bean

data class PostRefund(
    val operationPassword: String,
    val orderId: String,
    val reason :String,
    var orderGoodId: String?=null
    )

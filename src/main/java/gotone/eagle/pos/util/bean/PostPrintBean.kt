/*
 * Holds an order id and its refund ids, both empty by default.
 */
package gotone.eagle.pos.util.bean

class PostPrintBean(
    val orderId:String="",
    val refundIds: List<String> = listOf(),
)

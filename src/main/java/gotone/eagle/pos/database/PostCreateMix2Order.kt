/*
 * Pairs a PayInfo with an order id that callers may omit when constructing.
 */
package gotone.eagle.pos.database

data class PostCreateMix2Order(
    val orderId: String = "",
    val payInfo: PayInfo
)

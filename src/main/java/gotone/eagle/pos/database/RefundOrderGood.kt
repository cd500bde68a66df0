/*
 * Describes one goods line in a refund order; quantity, prices and amounts are all stored as
 * strings, not numbers.
 */
package gotone.eagle.pos.database

data class RefundOrderGood(
    val accountCode: String,
    val actualAmount: String,
    val goodsAmount: String,
    val actualPrice: String,
    val goodUrl: String,
    val goodType: String,
    val mchGoodsId: String,
    val mchGoodsName: String,
    val quantity: String,
    val shelfNo: String,
    val unit: String
)

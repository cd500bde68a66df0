/*
 * Immutable goods line: price and amount are strings, and quantity is an integer.
 */
package gotone.eagle.pos.database

data class StoreGoodsInfo(val price: String, val quantity: Int, val mchGoodsId: String, val goodsAmount: String) {}

/*
 * Goods line holding a business id, business type and quantity.
 */
package gotone.eagle.pos.util.bean

data class GoodsItem(val bizId:Int, val bizType:Int, val quantity:Int)

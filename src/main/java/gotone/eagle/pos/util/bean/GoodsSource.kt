/*
 * Goods source, pairing a source type code with its URL.
 */
package gotone.eagle.pos.util.bean

data class GoodsSource(val sourceType: Int, val sourceUrl:String)

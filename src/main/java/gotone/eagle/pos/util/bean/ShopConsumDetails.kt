/*
 * Plain holder for one consumed item's name, price and quantity.
 */
package gotone.eagle.pos.util.bean

data class ShopConsumDetails(
    val goodsName: String,
    val price: String,
    val quantity: String
)

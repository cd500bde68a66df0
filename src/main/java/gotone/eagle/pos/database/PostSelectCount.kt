/*
 * Immutable data holder: identifiers, amount and quantity are kept as strings, alongside a list of
 * store goods entries.
 */
package gotone.eagle.pos.database

data class PostSelectCount(
    val mchMemberId: String ,
    val energyGoodsId: String ,
    val goodsAmount: String ,
    val quantity: String ,
    val mchCode: String ,
    val storeGoodsInfos: List<StoreGoodsInfo>
)

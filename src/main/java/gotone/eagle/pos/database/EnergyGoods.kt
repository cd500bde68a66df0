package gotone.eagle.pos.database

/**
 * 下单的油品：金额、单价、升数均为字符串
 */
data class EnergyGoods(
    val goodsAmount: String,
    val goodsSkuId: String,
    val price: String,
    val quantity: String,
    val shelfId: String,
    val shelfNo: String
)

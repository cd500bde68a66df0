/*
 * Holds one goods SKU with category, environment level, standard, unit and price fields, its
 * ShelfItemGun list, and a mutable choose flag.
 */
package gotone.eagle.pos.util.bean

/**
 * Since choose is a constructor var, toggling it changes the generated equals and hashCode.
 */
data class ConfigOilGunListItem(val categoryId: String,
                                val categoryIds: List<String>,
                                val envLevel: String,
                                val envLevelName: String,
                                val goodsShortName: String,
                                val goodsSkuId: String,
                                val goodsSkuName: String,
                                val goodsSkuPrice: String,
                                val shelfList: List<ShelfItemGun>,
                                val standard: String,
                                val standardName: String,
                                val unit: String,
                                val unitName: String , var choose:Boolean)

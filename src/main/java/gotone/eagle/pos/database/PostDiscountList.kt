/*
 * Immutable data holder for a member, goods figures, paging values and coupon ids, with numeric
 * figures kept as strings.
 */
package gotone.eagle.pos.database

data class PostDiscountList(val mchMemberId:String, val available:Boolean, val energyGoodsId:String,
                            val goodsAmount:String, val goodsPrice:String, val mchCode:String,
                            val quantity:String, val rowNum:String,
                            val pageNum:String, val couponIdList:List<String>,
                            val storeGoodsInfos:List<StoreGoodsInfo>)

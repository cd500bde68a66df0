/*
 * Holds one applied discount, with its amount, type, coupon exclusion flag and the goods it
 * covers.
 */
package gotone.eagle.pos.database

data class DiscountListResBean(
    val discountAmount: Double,
    val discountDesc: String, //券使用减500  会员卡减2.5元
    val discountType: String,
    val discountTypeName: String,
    val exclusiveStatus: Int,//优惠券互斥标识
    val goodsDetails: List<GoodsDetail>,
    val promotionsDetailId: Any,
    val promotionsId: String
)

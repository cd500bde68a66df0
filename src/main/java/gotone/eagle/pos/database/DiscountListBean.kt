/*
 * Holds one pay type's discount figures as strings and turns them into display text and yes/no
 * checks.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.util.PriceUtils

data class DiscountListBean(
    var available: Boolean,
     val couponCount: Int,
     val couponDiscountAmount: String,
     val couponId: String,
     val couponName: String,
     val discountAmount: String,
     val discounts: List<Discount>,
     val maxDiscount: Boolean,
     val couponList: List<CouponListBean>,
     val memberAccountAmount: String,
     val memberAccountId: String,
     val memberAccountType: String,
     val payTypeId: String,
     val payTypeName: String,
     val cardNo:String,
     val showCardNo:String,
     val couponNotUseDesc:String,
     val payAmount:String,//原价
     val payableAmount:String//应付
) {
    /**
     * A count of exactly 10 shows as "10+" and 0 shows a no-coupons message; any other count, even
     * a negative one, is printed as it is.
     */
    fun getCountStr(): String {
        return if (couponCount == 10) {
            "%s张优惠券可用".format("10+")
        } else if (couponCount == 0) {
            "暂无优惠券"
        } else {
            "${couponCount}张优惠券可用"
        }
    }
    fun isPersonCard():String{
        return if(memberAccountType == "INDIVIDUAL") "个" else "企"
    }
    fun hasActivityDiscount():Boolean{
        // The activity part is the total discount minus the coupon discount, so 8 minus 5 gives 3
        // and true; a result that won't parse counts as 0.0, which gives false.
        val num= PriceUtils.subtract(discountAmount,couponDiscountAmount).toDoubleOrNull()?:0.0
        return  num>0.0
    }
    fun discountAmountGreaterThanZero():Boolean{
        return  (discountAmount.toDoubleOrNull()?:0.0)>0.0
    }
}

/*
 * Holds one recharge activity's rewards: cash back, integral, discount texts and coupons, each
 * starting as an empty value.
 */
package gotone.eagle.pos.util.bean

class RechargeActivityBean {
    /**
     * discountList : []
     * cashBack :
     * integral :
     * couponsList : [RechargeCoupon]
     */
    var cashBack: String? = ""
    var integral: String = ""
    var discountList: List<String> = ArrayList();
    var couponsList: List<RechargeCoupon> = ArrayList();
}

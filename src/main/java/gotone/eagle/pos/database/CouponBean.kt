/*
 * Mutable coupon data holder where nearly every field defaults to an empty string. The ID is
 * stored privately and read or written only through getAbsCouponId and setAbsCouponId.
 * couponDenomination and couponUnit have private setters that this class never calls, so outside
 * code can only read them.
 */
package gotone.eagle.pos.database

class CouponBean {
    var couponAmount: String = ""

    //解决命名不规范问题
    private var memberCouponId: String = ""
    /**
     * These two accessors are the only way outside code can reach memberCouponId.
     */
    fun getAbsCouponId(): String = memberCouponId
    fun setAbsCouponId(id: String) {
        memberCouponId = id
    }

     var isExpand = false

    var couponDenomination: String? = null
        private set


    var couponName: String = ""
    var couponType: String = ""

    var couponUnit: String? = null
        private set


    var beginDate: String = ""
    var conditionList: List<Condition> = mutableListOf()
    var couponDesc: String = ""
    var couponStatus: String = ""
    var thresholdDesc: String = ""
    var deductionAmount: String = ""
    var discountAmount: String = ""
    var discountMaxAmount: String = ""
    var endDate: String = ""
    var promotionsMode: String = ""
    var promotionsType: String = ""
    var remainDays: String = ""
    var rowNum: String = ""

    companion object {
        /**
         * Possible couponType values; nothing in this class checks couponType against them.
         */
        const val COUPON_TYPE_STORE_GOODS = "store_goods"
        const val COUPON_TYPE_ENERGY = "energy"
    }

}

/*
 * Describes one coupon granted by a recharge activity. Every attribute, including amounts and
 * times, is a String defaulting to "". Callers therefore get "" rather than null for unset values
 * and must parse amounts and times before doing arithmetic or comparisons.
 */
package gotone.eagle.pos.util.bean

class RechargeCoupon {
    /**
     * couponNum :
     * couponStatus :
     * couponId :
     * couponName :
     * couponAmount :
     * couponDenomination :
     * couponType :
     * timeType :
     * beginTime :
     * endTime :
     * expireTime :
     * subExpireTime :
     * promotionsMode :
     * compositeType :
     * couponUnit :
     * thresholdDesc :
     */
    var couponNum: String = ""
    var couponStatus: String = ""
    var couponId: String = ""
    var couponName: String = ""
    var couponAmount: String = ""
    var couponDenomination: String = ""
    var couponType: String = ""
    var timeType: String = ""
    var beginTime: String = ""
    var endTime: String = ""
    var expireTime: String = ""
    var subExpireTime: String = ""
    var promotionsMode: String = ""
    var compositeType: String = ""
    var couponUnit: String = ""
    var thresholdDesc: String = ""

    /**
     * Computed on each read and uses none of the coupon's fields.
     */
    val text1: String
        get() {
            return ""
        }
}

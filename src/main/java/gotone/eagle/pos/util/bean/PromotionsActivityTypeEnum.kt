/*
 * Lists marketing activity types. Each entry pairs the code string used in data with a Chinese
 * description, and the companion lookup turns a code back into its description.
 */
package gotone.eagle.pos.util.bean

/**
 *
 * TypeName: PromotionsActivityTypeEnum
 * TypeDescribe: 营销活动类型枚举
 */
enum class PromotionsActivityTypeEnum(
    var code: String,
    var desc: String
) {

    BENEFIT("benefit", "权益"),
    CONSUME_INTEGRAL("consumeIntegral", "消费积分"),

    RECHARGE_INTEGRAL("rechargeIntegral", "充值积分"),
    GROWTH_VALUE("growthValue", "成长值"),
    COUPON("coupon", "优惠券"),
    RECHARGE("recharge", "储值活动"),
    COUPON_GIFT_PACK("couponGiftPack", "优惠券礼包"),
    BIRTHDAY("birthday", "生日有礼"),
    REGISTER_ACTIVITY("registerActivity", "注册有礼"),
    FIRST_ORDER_ACTIVITY("firstOrderActivity", "新用户首单有礼"),
    FULL_REDUCTION("fullReduction", "满减活动"),
    FULL_DELIVERY("fullDelivery", "满送活动"),
    DIRECT_DESCENT("directDescent", "直降活动"),
    SHARE_ACTIVITY("shareActivity", "分享有礼");

    companion object {
        /**
         * Scans the entries in declaration order with exact, case-sensitive code matching. For
         * example, "coupon" returns 优惠券, while null or an unknown code returns null.
         */
        fun getActivityName(orderStatus: String?): String? {
            for (pate in values()) {
                if (pate.code == orderStatus) {
                    return pate.desc
                }
            }
            return null
        }
    }
}

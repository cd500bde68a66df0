package gotone.eagle.pos.util.bean

/**
 * 会员充值
 */
data class PostRechargeBean(
    val mchMemberId: String,
    val mchGainCardId: String,
    val payStatus: String,
    val rechargeAmount: String,
    val payMcode: String,
    val paymentType: String,
    val paymentCode: String,
    val mchUserId: String,
    val mchUserName: String
)

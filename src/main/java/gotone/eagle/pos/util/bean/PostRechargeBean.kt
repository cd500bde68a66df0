package gotone.eagle.pos.util.bean

/**
 * 会员充值
 */
data class PostRechargeBean(
    val mchMemberId: String,
    val memberAccountId: String,
    val otherGiftAmount: String,
    val rechargeAmount: String,
    val payMethod: String,
    val payType: String,
    val authCode: String,
    val staffId: String,
    val staffName: String
)

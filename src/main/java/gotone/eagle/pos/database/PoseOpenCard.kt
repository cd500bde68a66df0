package gotone.eagle.pos.database

/**
 * merchantMemberId and plateNo default to empty, so callers may leave them out.
 */
data class PoseOpenCard(
    //用户注册手机号
    val phone: String,
    //会员卡模版ID
    val prepayCardTemplateId: String,
    //充值卡唯一批号
    val aseCardNo: String,
    //身份证号
    val cardId: String,
    //会员卡密码
    val password: String,
    //是否需要输入密码 0否 1是
    val passwordFlag: String,
    val merchantMemberId: String = "",
    val plateNo: String = ""
)

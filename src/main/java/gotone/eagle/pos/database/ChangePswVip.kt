package gotone.eagle.pos.database

/**
 * desc: 修改会员密码
 */
data class ChangePswVip(
    val merchantMemberId: String,    //会员id
    val password: String             //新密码
)

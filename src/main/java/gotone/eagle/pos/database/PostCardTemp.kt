package gotone.eagle.pos.database

import gotone.eagle.pos.util.UserApp

/**
 * 充值(记录临时小卡账号需要的数据)
 * @param name 姓名
 * @param phone 手机号
 * @param registerMchCode 充值卡的注册单位
 */
data class PostCardTemp(
    val name: String,
    val phone: String,
    val mchMemberId: String,
    val plat: String,
    val registerMchCode: String,
    val mchCode: String = UserApp.merchantId,
)

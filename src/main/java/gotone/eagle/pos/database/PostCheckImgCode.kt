package gotone.eagle.pos.database

import gotone.eagle.pos.util.UserApp

/**
 * 图片验证码校验
 */
class PostCheckImgCode(
    var imgCaptcha: String = "",
    var mchUserId: Long = UserApp.saveUser?.id ?: 0,
    var productLine: String = "SaaS",
    var clientType: String = "pos"
)

/*
 * Mutable holder of a captcha, a password and client fields, each with a default.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.util.UserApp

/**
 * mchUserId falls back to 0L when saveUser or its id is null.
 */
class PostPswPos(var smsCaptcha: String = "", var password: String = "",
                       var mchUserId: Long = UserApp.saveUser?.id ?: 0L,
                       var productLine: String = "SaaS", var clientType: String = "pos")

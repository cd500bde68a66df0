/*
 * Captcha and mobile start empty, while channel and type default to fixed strings.
 */
package gotone.eagle.pos.database

data class PostSmsCodeVerify(
    var captcha :String = "",
    var mobile: String = "",
    var channel: String = "SaaSpos",
    var type:String = "LOGIN"

)

/*
 * Login request body for the pos client; each construction evaluates the defaults, reading
 * deviceCode from AppUtils.getSN() and hashing password with MD5.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ext.MD5

class PosLoginPost(
    var businessKey: String = "",
    var captcha: String = "",
    var clientType: String = "pos",
    var deviceCode: String = AppUtils.getSN(),
    var productLine: String = "SaaS",
    var username: String = "13800000000",
    var password: String = MD5("PASSWORD_PLACEHOLDER")
)

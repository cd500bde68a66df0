/*
 * Login token response; getStrToken joins tokenType and accessToken with one space, so the empty
 * defaults yield a single space.
 */
package gotone.eagle.pos.util.bean

class PosLoginResp(
    var accessToken: String = "",
    var expiresIn: Int = 0,
    var isInitialPassword: Int = 0,
    var refreshToken: String = "",
    var tokenType: String = ""
) {
    fun getStrToken(): String {
        return "$tokenType $accessToken"
    }
}

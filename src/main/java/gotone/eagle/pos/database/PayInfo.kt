/*
 * Read-only payment fields, all Strings with no defaults, so callers must supply each one, amount
 * and password included.
 */
package gotone.eagle.pos.database

data class PayInfo(
    val memberAccountType: String,
    val memberAccountId: String,
    val payAmount: String,
    val paymentCode: String,
    val payType: String,
    val qrCode: String,
    val password: String,
)

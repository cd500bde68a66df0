/*
 * Value holder for account, pay type, method and recharge amount, all strings.
 */
package gotone.eagle.pos.util.bean

data class PostRechargeDiscounts(
    val memberAccountId: String,
    val payType: String,
    val payMethod: String,
    val rechargeAmount: String
)

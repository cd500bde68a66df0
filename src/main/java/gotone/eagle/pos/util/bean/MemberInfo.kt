/*
 * Immutable member card record; every field, balance included, is a String.
 */
package gotone.eagle.pos.util.bean

data class MemberInfo(
    val cardBalance: String,
    val cardNumber: String,
    val cardType: String,
    val growthValue: String,
    val memberLevel: String,
    val nickname: String,
    val phone: String
)

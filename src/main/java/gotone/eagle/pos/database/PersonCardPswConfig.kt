/*
 * Immutable holder for a member's profile fields. As a data class it gets value equality, copy and
 * toString over all twenty constructor properties, and none of them is nullable, so each must be
 * supplied.
 */
package gotone.eagle.pos.database

data class PersonCardPswConfig(
    val admin: Boolean,
    val antPhone: String,
    val authentication: String,
    val avatar: String,
    val birthday: String,
    val firstLoginMchCode: String,
    val gender: Int,
    val licensePlateNumber: String,
    val mchCode: String,
    val mchMemberId: String,
    val memberLevelResponse: MemberLevelResponse,
    val merchantAgreementCompanyId: String,
    val merchantAgreementCompanyIds: List<String>,
    val name: String,
    val pass: Boolean,
    val password: Boolean,
    val phone: String,
    val tagIds: List<Any>,
    val tagNames: List<Any>,
    val userId: String
)

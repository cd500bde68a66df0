/*
 * Describes a user account as one read-only record: account status flags, identifiers, login
 * merchant details, a merchant map, authorities and permission strings.
 */
package gotone.eagle.pos.util.bean

/**
 * Every property is non-null and has no default, so each one must be supplied when an instance is
 * constructed.
 */
data class GetUserBeanRes(
    val accountNonExpired: Boolean,
    val accountNonLocked: Boolean,
    val admin: Int,
    val authorities: List<Authority>,
    val clientId: String,
    val clientType: String,
    val credentialsNonExpired: Boolean,
    val deviceId: String,
    val email: String,
    val enabled: Boolean,
    val groupMerchantCode: String,
    val id: Long,
    val loginMerchantCode: String,
    val loginMerchantName: String,
    val loginMerchantType: String,
    val merchantMap: MerchantMap,
    val merchantUserId: String,
    val name: String,
    val originSystemCode: String,
    val permissions: List<String>,
    val productClientType: String,
    val productLine: String,
    val systemCode: String,
    val testField: String,
    val username: String
)

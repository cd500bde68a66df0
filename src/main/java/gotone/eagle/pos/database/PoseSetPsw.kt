/*
 * Immutable value pairing a merchant member id with a password string.
 */
package gotone.eagle.pos.database

data class PoseSetPsw(
    val merchantMemberId: String,
    val password: String
)

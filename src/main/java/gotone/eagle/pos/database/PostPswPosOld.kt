/*
 * Immutable holder of an old password and two entries of a new one.
 */
package gotone.eagle.pos.database

data class PostPswPosOld(val newPassword1: String, val newPassword2: String, val oldPassword: String)

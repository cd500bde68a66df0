/*
 * Immutable pair of a card id and its account status.
 */
package gotone.eagle.pos.database

data class PostEditCard(val id: String, val accountStatus: String)

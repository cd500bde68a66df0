/*
 * Immutable holder of a card id, card number and integer operation type.
 */
package gotone.eagle.pos.database

data class PostLossReplaceCard(val id: String, val cardNo: String, val operationType: Int)

/*
 * Pairs a NewMwc value with an OldMwc value.
 */
package gotone.eagle.pos.util.bean

data class HandOverBean(
        val newMwc: NewMwc,
        val oldMwc: OldMwc
)

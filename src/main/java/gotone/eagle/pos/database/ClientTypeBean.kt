/*
 * Pairs a short display label with its underlying value.
 */
package gotone.eagle.pos.database

data class ClientTypeBean(
    val labelZhShort: String,
    val value: String
)

/*
 * Groups four read-only String properties; generated value equality compares all four.
 */
package gotone.eagle.pos.util.bean

data class OilInfo(
    val oilAddress: String,
    val oilLogo: String,
    val oilName: String,
    val oilPhone: String
)

/*
 * Immutable data holder grouping a type's name and codes with a selection flag and its
 * BaseShiftSetting list.
 */
package gotone.eagle.pos.database

data class PintConfigValue(
    val typeName: String,
    val choose: Boolean,
    val list: List<BaseShiftSetting>,
    val typeCode: String,
    val valueCode: String
)

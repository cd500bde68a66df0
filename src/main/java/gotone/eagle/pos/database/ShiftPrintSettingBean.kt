/*
 * Pairs a configuration key with its list of PintConfigValue entries.
 */
package gotone.eagle.pos.database

data class ShiftPrintSettingBean(
    val configKey: String,
    val configValue: List<PintConfigValue>
)

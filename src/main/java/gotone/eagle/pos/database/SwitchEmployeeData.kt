/*
 * Gson model of an employee switch; JSON field open maps to switch.
 */
package gotone.eagle.pos.database

import com.google.gson.annotations.SerializedName

data class SwitchEmployeeData(
    val key: String,
    @SerializedName("open")
    val switch: Boolean,
    val pos: Boolean,
    val xcx: Boolean
)

/*
 * Shared singleton success callback that prints the received shift JsonObject with the
 * WORK_CLASS_KNOT_TICKET_CONFIG print setting.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject

import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.util.print.PrintUtil

internal object HttpViewModelExcPrintShiftClosure3 : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        PrintUtil.appPrintJsonShift(PrintSettingType.WORK_CLASS_KNOT_TICKET_CONFIG, it)
    }
}

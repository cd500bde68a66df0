/*
 * Success callback that notifies the caller, then prints the returned shift JsonObject with the
 * work class knot ticket print setting.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.util.print.PrintUtil

internal class HttpViewModelRecalculatePrintShiftClosure4(success: () -> Unit) : Function1<JsonObject, Unit> {
    private val success = success
    override fun invoke(it: JsonObject){
        // Success runs before printing, so it has already run even if printing throws.
        this.success()
        PrintUtil.appPrintJsonShift(PrintSettingType.WORK_CLASS_KNOT_TICKET_CONFIG, it)
    }
}

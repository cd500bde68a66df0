/*
 * Fetches the print setting for printStyle's code and prints the JSON shift data with it, passing
 * the reprint flag through unchanged.
 */
package gotone.eagle.pos.util.print

import com.google.gson.JsonObject

import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.ShiftPrintSettingBean

import kotlinx.coroutines.CoroutineScope

internal class PrintUtilAppPrintJsonShiftClosure(
    private val printStyle: PrintSettingType,
    private val jsonBean: JsonObject,
    private val rePrint: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the setting stored for this code is not a ShiftPrintSettingBean.
        val bean: ShiftPrintSettingBean = PrintUtil.getPrintSetting(printStyle.code) as ShiftPrintSettingBean
        PrintUtil.printJsonShiftWithStyle(bean, jsonBean, rePrint)
    }
}

/*
 * This success callback saves a fetched ShiftPrintSettingBean through PrintUtil under the
 * PrintSettingType given at construction.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.ShiftPrintSettingBean

//保存打印设置
internal class CommonSettingViewModelRequestHttpPrintSettingClosure3(
    private val settingType: PrintSettingType
) : (ShiftPrintSettingBean) -> Unit {
    override fun invoke(it: ShiftPrintSettingBean) {
        PrintUtil.savePrintSettings(settingType, it)
    }
}

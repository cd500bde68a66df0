/*
 * Reacts to a choice in the print-pause picker by showing the chosen label on the fragment, then
 * saving it on an IO coroutine under the PRINT_PAUSE common parameter.
 */
package gotone.eagle.pos.ui.setting

import android.content.ContentValues
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.SingleMidSelectDialog

class SettingPrintFragmentInitDataClosure1x8x1 internal constructor(private val fragment: SettingPrintFragment) :
    SingleMidSelectDialog.OnListener<String> {

    override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
        val v = data.values.first()
        fragment.binding.textPrintPause.setText(v)
        val intValue = data.keys.first()
        fragment.launchIo {
            SwitchDataBase.updateCommonParam("PRINT_PAUSE", ContentValues().apply {
                // Index 2 stores 10, index 1 stores 5 and any other index stores 0; only the first
                // map entry is read, and an empty map makes first() throw.
                put("mSelectInt", when (intValue) {
                    2 -> 10
                    1 -> 5
                    else -> 0
                })
                put("mSelectString", v)
            })
        }
    }

    override fun onCancel(dialog: BaseDialog?) {
    }
}

/*
 * Handles the SN input dialog: confirming shows the typed text on the SN button and stores it as
 * the device SN, while cancelling restores AppUtils.localSN in both places.
 */
package gotone.eagle.pos.ui.login

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.InputDialog

class SnInputListener(private val fragment: LoginFragment) : InputDialog.OnListener {

    override fun onConfirm(dialog: BaseDialog?, content: String) {
        fragment.binding.buttonSn.text = content
        AppUtils.setDeviceSn(content)
    }

    override fun onCancel(dialog: BaseDialog?) {
        fragment.binding.buttonSn.text = AppUtils.localSN
        AppUtils.setDeviceSn(AppUtils.localSN)
    }

}

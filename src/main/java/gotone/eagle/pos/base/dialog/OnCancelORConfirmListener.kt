/*
 * Callback pair the dialog buttons invoke, passing the dialog itself.
 */
package gotone.eagle.pos.base.dialog

import androidx.fragment.app.DialogFragment

interface OnCancelORConfirmListener {
    fun onCancel(dialog: DialogFragment)
    fun onConfirm(dialog: DialogFragment)
}

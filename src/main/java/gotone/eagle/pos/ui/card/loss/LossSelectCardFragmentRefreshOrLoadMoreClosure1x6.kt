/*
 * Handles the cancel and confirm buttons of a dialog for LossSelectCardFragment. Cancel only
 * dismisses the dialog; confirm finishes the fragment's activity and then dismisses.
 */
package gotone.eagle.pos.ui.card.loss

import androidx.fragment.app.DialogFragment

import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener

class LossSelectCardFragmentRefreshOrLoadMoreClosure1x6(private val fragment: LossSelectCardFragment) :
    OnCancelORConfirmListener {
    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onConfirm(dialog: DialogFragment) {
        fragment.requireActivity().finish()
        dialog.dismiss()
    }

}

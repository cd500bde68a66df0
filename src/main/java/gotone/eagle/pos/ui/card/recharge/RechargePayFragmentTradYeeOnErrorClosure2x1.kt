/*
 * Dialog listener where cancel only dismisses the dialog. Confirm dismisses it and then calls
 * tradYee with the captured trade number, order id and amount.
 */
package gotone.eagle.pos.ui.card.recharge

import androidx.fragment.app.DialogFragment
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener

class RechargePayFragmentTradYeeOnErrorClosure2x1 internal constructor(private val fragment: RechargePayFragment, private val tradeNo: String, private val orderId: String, private val amount: String) :
    OnCancelORConfirmListener {
    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        fragment.tradYee(tradeNo, orderId, amount)
    }

}

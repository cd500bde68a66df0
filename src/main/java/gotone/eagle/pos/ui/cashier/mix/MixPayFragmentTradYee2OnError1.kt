/*
 * Handles the card-failure dialog's buttons: both dismiss it, and confirm also restarts the card
 * payment through tradYee with the same trade number, order id and amount.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.DialogFragment
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener

class MixPayFragmentTradYee2OnError1(
    val fragment: MixPayFragment,
    val tradeNo: String,
    val orderId: String,
    val amount: String
) : OnCancelORConfirmListener {
    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        fragment.tradYee(tradeNo, orderId, amount)
    }

}

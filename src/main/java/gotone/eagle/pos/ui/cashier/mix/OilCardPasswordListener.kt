/*
 * Handles the pay-password dialog for the oil-card detail screen by submitting the payment with
 * the first mix-pay input and the MD5 of the entered password.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog

internal class OilCardPasswordListener(private val fragment: MixPayOilCardDetailFragment) : PayPasswordDialog.OnListener {
    /**
     * Cancelling leaves the screen and its inputs unchanged.
     */
    override fun onCancel(dialog: BaseDialog?) {}

    override fun onCompleted(dialog: BaseDialog?, password: String) {
        // A null input is sent as an empty string, and the screen closes only when the pay result
        // reports success.
        fragment.mViewModel.orderPayV1(fragment.mixPayInput1.value ?: "", psw = password.MD5(), success = {
            if (it.payResult.success)
                fragment.pop()
        }, failed = {
            // Lock the amount input once the payment call has failed
            fragment.binding.tvInputMoney.isEnabled = false
        })

    }

}

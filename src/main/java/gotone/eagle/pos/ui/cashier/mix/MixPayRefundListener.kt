/*
 * Handles the cancel and confirm buttons of a dialog that undoes one payment in the mixed-payment
 * list. Confirming reverses the payment at the given row through the fragment's view model, with
 * isRefund choosing between refund and cancellation, and shows the outcome in a dialog.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.DialogFragment
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener

class MixPayRefundListener(
    private val fragment: MixPayFragment,
    private val position: Int,
    private val isRefund: Boolean
) : OnCancelORConfirmListener {
    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()

    }

    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        // If the position has no adapter item, confirming only closes the dialog; otherwise the
        // row's orderId and id identify the payment to reverse.
        fragment.mixPayAdapter.getItem(position)?.let {
            with(fragment) {
                if (isRefund) {
                    mViewModel.refundByPayType(isRefund, it.orderId, it.id, {
                        showCommonDialog("", "退款成功，请重新发起收款", "确定") {
                            // Only a successful refund sets refundSuccess and leaves the screen; a
                            // successful cancellation and every failure stay on the screen and
                            // reload the list.
                            refundSuccess = true
                            pop()
                        }
                    }) { result ->
                        showCommonDialog("退款失败", result.msg() ?: "", "确定") {
                            refreshPayList()
                        }
                    }
                } else {
                    mViewModel.refundByPayType(isRefund, it.orderId, it.id, {
                        showCommonDialog("", "取消成功，请重新发起收款", "确定") {
                            refreshPayList()
                        }
                    }) { result ->
                        showCommonDialog("取消失败", result.msg() ?: "", "确定") {
                            refreshPayList()
                        }
                    }
                }
            }
        }
    }
}

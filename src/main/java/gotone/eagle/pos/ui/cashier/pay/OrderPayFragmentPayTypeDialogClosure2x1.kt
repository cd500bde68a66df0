/*
 * Click callback that forwards the pay type tapped in the dialog straight to the fragment's
 * onPayTypeClick.
 */
package gotone.eagle.pos.ui.cashier.pay

import gotone.eagle.pos.database.PayTypeBean

/**
 * 点击支付类型 -> onPayTypeClick(it)
 */
internal class OrderPayFragmentPayTypeDialogClosure2x1(private val fragment: OrderPayFragment) : (PayTypeBean) -> Unit {
    override fun invoke(it: PayTypeBean) {
        fragment.onPayTypeClick(it)
    }
}

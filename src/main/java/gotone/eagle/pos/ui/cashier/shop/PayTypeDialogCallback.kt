/*
 * Forwards the pay type tapped in the more-payments dialog to the fragment's onPayTypeClick.
 */
package gotone.eagle.pos.ui.cashier.shop

import gotone.eagle.pos.database.PayTypeBean

/**
 * “更多”支付方式弹窗中点击支付类型 -> onPayTypeClick(it)
 */
internal class PayTypeDialogCallback(private val fragment: OrderPayShopFragment) : (PayTypeBean) -> Unit {
    override fun invoke(it: PayTypeBean) {
        fragment.onPayTypeClick(it)
    }
}

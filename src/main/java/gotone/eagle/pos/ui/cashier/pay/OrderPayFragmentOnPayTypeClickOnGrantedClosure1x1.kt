/*
 * Takes a payment code string and passes it to the view model's orderPay as qrCode.
 */
package gotone.eagle.pos.ui.cashier.pay

/**
 * 扫描/输入支付码 -> mViewModel.orderPay(onError) -> showCommonDialog
 */
internal class OrderPayFragmentOnPayTypeClickOnGrantedClosure1x1(private val fragment: OrderPayFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        // Any failure reported through the error callback is shown to the user as a common dialog
        // built from its msg().
        fragment.mViewModel.orderPay(qrCode = code, error = {
            fragment.showCommonDialog(desc = it.msg())
        })
    }
}

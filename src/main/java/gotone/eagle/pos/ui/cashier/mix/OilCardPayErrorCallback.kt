/*
 * Shows a payment-failure dialog with the given message whenever it is invoked.
 */
package gotone.eagle.pos.ui.cashier.mix

class OilCardPayErrorCallback(
    private val fragment: MixPayFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showCommonDialog("支付失败", it, "确定")
    }
}

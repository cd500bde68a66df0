/*
 * Passes each scanned or typed payment code straight to the fragment's onScanCode.
 */
package gotone.eagle.pos.ui.cashier.shop

/**
 * 扫描/输入支付码 -> fragment.onScanCode(code)（mViewModel.orderPay(code)，失败弹窗）
 */
internal class CaptureResultCallback(private val fragment: OrderPayShopFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.onScanCode(code)
    }
}

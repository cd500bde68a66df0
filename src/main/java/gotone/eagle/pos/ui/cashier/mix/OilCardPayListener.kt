/*
 * Collects the pay password for an oil card order, hashes it with MD5 and submits the order
 * through the view model, then reloads the list on success or shows the error.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog

class OilCardPayListener(
    private val fragment: MixPayFragment,
    private val bean: PlaceOrderDiscountResponse
) : PayPasswordDialog.OnListener {
    override fun onCompleted(dialog: BaseDialog?, password: String) {
        fragment.mViewModel.orderPayV1ForOil(bean, MD5(password), {
            fragment.refreshPayList()
        }) {
            fragment.showCommonDialog("支付失败", it, "确定")
        }
    }

    override fun onCancel(dialog: BaseDialog?) {}
}

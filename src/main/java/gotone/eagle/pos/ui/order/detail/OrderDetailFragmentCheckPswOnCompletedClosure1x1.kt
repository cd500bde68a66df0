/*
 * Runs once the password check succeeds: it opens the refund screen for this order, goods item and
 * password.
 */
package gotone.eagle.pos.ui.order.detail

import gotone.eagle.pos.ui.order.OrderRefundFragment
import gotone.eagle.pos.view.dialog.BaseDialog

class OrderDetailFragmentCheckPswOnCompletedClosure1x1(
    private val fragment: OrderDetailFragment,
    private val orderId: String,
    private val orderGoodsId: String,
    private val password:String,
    private val dialog: BaseDialog?) : () -> Unit {
    override fun invoke() {
        fragment.start(OrderRefundFragment.newInstance(orderId,orderGoodsId,password))
        // The dialog is closed only after navigation starts, and a null dialog is simply skipped.
        dialog?.dismiss()
    }
}

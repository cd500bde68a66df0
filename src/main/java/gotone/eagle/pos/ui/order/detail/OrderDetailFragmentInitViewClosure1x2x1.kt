/*
 * Handles a click on an order row by reading its OrderTopShop model, which may start the password
 * check.
 */
package gotone.eagle.pos.ui.order.detail

import com.drake.brv.BindingAdapter
import gotone.eagle.pos.database.OrderTopShop

class OrderDetailFragmentInitViewClosure1x2x1(private val fragment: OrderDetailFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<OrderTopShop>()
        // Only the exact status string matched below calls checkPsw, with the fragment's orderId
        // and the row's shelfId; other statuses do nothing.
        model?.let { order ->
            when(order.refundStatusStr) {
                "申请退款" -> fragment.checkPsw(fragment.orderId,order.shelfId)
            }
        }
    }
}

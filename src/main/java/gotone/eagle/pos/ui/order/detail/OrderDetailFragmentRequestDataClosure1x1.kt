/*
 * Success callback for the order detail request, passing the loaded OrderDetailBean straight to
 * setViewData.
 */
package gotone.eagle.pos.ui.order.detail

import gotone.eagle.pos.util.bean.OrderDetailBean

class OrderDetailFragmentRequestDataClosure1x1(private val fragment: OrderDetailFragment) : (OrderDetailBean) -> Unit {
    override fun invoke(it: OrderDetailBean) {
        fragment.setViewData(it)
    }
}

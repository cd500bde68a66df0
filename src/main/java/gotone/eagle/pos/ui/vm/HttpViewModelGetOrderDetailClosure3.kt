/*
 * Passes a loaded order detail, unchanged, to the success callback given at construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.OrderDetailBean

internal class HttpViewModelGetOrderDetailClosure3(private val success: (OrderDetailBean) -> Unit) :
    (OrderDetailBean) -> Unit {
    override fun invoke(p1: OrderDetailBean) {
        success(p1)
    }
}

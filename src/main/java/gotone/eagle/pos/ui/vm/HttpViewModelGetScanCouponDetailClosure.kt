/*
 * Stateless success handler that does nothing with the order detail it receives.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.OrderDetailBean

internal object HttpViewModelGetScanCouponDetailClosure : (OrderDetailBean) -> Unit {
    override fun invoke(p1: OrderDetailBean) {
    }

}

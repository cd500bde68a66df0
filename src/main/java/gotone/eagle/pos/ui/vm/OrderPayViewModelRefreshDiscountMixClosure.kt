/*
 * Success callback for a mixed discount refresh that discards the returned discount list.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.DiscountListBean

object OrderPayViewModelRefreshDiscountMixClosure : Function1<List<DiscountListBean>, Unit> {
    override fun invoke(it: List<DiscountListBean>) {
    }
}

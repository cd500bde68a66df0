/*
 * No-op callback that receives a discount list and ignores it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.DiscountListBean

// 刷新优惠券列表
internal object OrderPayViewModelRefreshDiscountClosure : (List<DiscountListBean>) -> Unit {
    override fun invoke(it: List<DiscountListBean>) {

    }
}

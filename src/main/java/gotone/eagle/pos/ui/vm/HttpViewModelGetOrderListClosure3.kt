/*
 * Hands a loaded page of order list items, unchanged, to the success callback given at
 * construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseListDataPage
import gotone.eagle.pos.util.bean.OrderListBean

internal class HttpViewModelGetOrderListClosure3(private val success: (BaseListDataPage<OrderListBean>) -> Unit) :
    (BaseListDataPage<OrderListBean>) -> Unit {
    override fun invoke(p1: BaseListDataPage<OrderListBean>) {
        success(p1)
    }

}

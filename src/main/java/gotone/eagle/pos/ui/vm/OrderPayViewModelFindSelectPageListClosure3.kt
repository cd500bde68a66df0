/*
 * Success callback that hands a page of CouponBean results unchanged to the wrapped success
 * handler, adding no behavior of its own.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CouponBean
import gotone.eagle.pos.http.BaseListDataPage

internal class OrderPayViewModelFindSelectPageListClosure3(private val success: (listData: BaseListDataPage<CouponBean>) -> Unit) :
    (BaseListDataPage<CouponBean>) -> Unit {
    override fun invoke(it: BaseListDataPage<CouponBean>) {
        success.invoke(it)
    }
}

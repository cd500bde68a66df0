/*
 * Success handler that passes the fetched page of shift records unchanged to the callback given at
 * construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseListDataPage
import gotone.eagle.pos.util.bean.ShiftCurrentBean

internal class HttpViewModelGetListShiftClosure3(private val success: (BaseListDataPage<ShiftCurrentBean>) -> Unit) :
    (BaseListDataPage<ShiftCurrentBean>) -> Unit {
    override fun invoke(it: BaseListDataPage<ShiftCurrentBean>) {
        success(it)
    }
}

/*
 * Success handler that hands the unpaid-order result straight to the caller's callback without
 * changes.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.ExistUnPayOrderBean

internal class HttpViewModelGetShiftExistUnpaidClosure3(
    private val success: (ExistUnPayOrderBean) -> Unit
) : (ExistUnPayOrderBean) -> Unit {
    override fun invoke(it: ExistUnPayOrderBean) {
        success(it)
    }
}

/*
 * Success handler that forwards the list of shift results unchanged to the caller's callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.ShiftResJsonArray

internal class HttpViewModelGetShiftDetailStaticRechargeCardClosure3(
    private val success: (List<ShiftResJsonArray>) -> Unit
) : (List<ShiftResJsonArray>) -> Unit {
    override fun invoke(it: List<ShiftResJsonArray>) {
        success(it)
    }
}

/*
 * Passes the loaded list of shift header entries, unchanged, to the success callback given at
 * construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.ShiftResJsonArray

internal class HttpViewModelGetShiftDetailHeaderClosure3(private val success: (List<ShiftResJsonArray>) -> Unit) :
    (List<ShiftResJsonArray>) -> Unit {
    override fun invoke(p1: List<ShiftResJsonArray>) {
        success(p1)
    }

}

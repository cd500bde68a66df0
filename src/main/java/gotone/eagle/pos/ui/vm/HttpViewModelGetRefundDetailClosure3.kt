/*
 * Passes a loaded refund detail, unchanged, to the success callback given at construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.RefundDetailBean

internal class HttpViewModelGetRefundDetailClosure3(private val success: (RefundDetailBean) -> Unit) :
    (RefundDetailBean) -> Unit {
    override fun invoke(p1: RefundDetailBean) {
        success(p1)
    }

}

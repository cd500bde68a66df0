/*
 * Passes a coupon detail failure straight to the error callback. Unlike the order list and refund
 * handlers, it shows no toast.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

internal class HttpViewModelGetScanCouponDetailClosure4(private val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(p1: ExceptionHandle.MyResponseThrowable) {
        error(p1)
    }
}

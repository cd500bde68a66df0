/*
 * Forwards each coupon-check failure unchanged to the supplied handler. It shows no toast, unlike
 * the password and handover error wrappers.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

internal class HttpViewModelCheckMemberCouponClosure4(private val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        error(it)
    }
}

/*
 * Stateless error handler that drops the throwable: it shows no toast and calls no callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

internal object HttpViewModelGetScanCouponDetailClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(p1: ExceptionHandle.MyResponseThrowable) {
    }

}

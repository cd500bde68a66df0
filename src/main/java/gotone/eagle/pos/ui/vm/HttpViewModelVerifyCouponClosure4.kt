/*
 * Error callback that passes the failure straight to the caller's handler, without showing a toast
 * first.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

internal class HttpViewModelVerifyCouponClosure4(error: (ExceptionHandle.MyResponseThrowable) -> Unit) : Function1<ExceptionHandle.MyResponseThrowable, Unit> {
    private val error = error
    override fun invoke(it: ExceptionHandle.MyResponseThrowable){
        this.error(it)
    }
}

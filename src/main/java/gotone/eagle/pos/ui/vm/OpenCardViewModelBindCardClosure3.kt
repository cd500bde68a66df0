/*
 * Wraps a caller's error callback so that each failure is first shown as a toast and then passed
 * on unchanged.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal class OpenCardViewModelBindCardClosure3(private val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
        // Runs after the toast, so the caller gets the same throwable that was displayed.
        error(it)
    }
}

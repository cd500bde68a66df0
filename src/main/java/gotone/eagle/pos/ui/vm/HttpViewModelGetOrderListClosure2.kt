/*
 * Error handler for the order list: it shows the failure as a toast first, then passes the same
 * throwable to the caller's callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal class HttpViewModelGetOrderListClosure2(private val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(p1: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(p1)
        error(p1)
    }

}

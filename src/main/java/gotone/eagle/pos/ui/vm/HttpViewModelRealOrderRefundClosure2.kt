/*
 * Error callback that first shows the failure as a toast, then hands the same throwable to the
 * caller's error handler.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal class HttpViewModelRealOrderRefundClosure2(error: (ExceptionHandle.MyResponseThrowable) -> Unit) : Function1<ExceptionHandle.MyResponseThrowable, Unit> {
    private val error = error
    override fun invoke(it: ExceptionHandle.MyResponseThrowable){
        ToastUtil.showToast(it)
        this.error(it)
    }
}

/*
 * Error callback for member login that shows the error as a toast, then hands it to onError.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

class OrderPayViewModelVipLoginClosure2(private val onError: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    Function1<ExceptionHandle.MyResponseThrowable, Unit> {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
        onError.invoke(it)

    }
}

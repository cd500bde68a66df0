/*
 * Error callback for phone login that forwards the error to onError first and only then shows it
 * as a toast.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

class OrderPayViewModelVipLoginByPhoneClosure4(
    private val onError: (ExceptionHandle.MyResponseThrowable) -> Unit
) : Function1<ExceptionHandle.MyResponseThrowable, Unit> {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        onError.invoke(it)
        ToastUtil.showToast(it)
    }

}

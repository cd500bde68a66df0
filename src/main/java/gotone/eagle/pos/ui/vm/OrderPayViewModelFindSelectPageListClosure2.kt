/*
 * Error callback that shows a toast built from the throwable object, then passes that throwable
 * unchanged to the wrapped error handler, in that order.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.util.ToastUtil

internal class OrderPayViewModelFindSelectPageListClosure2(private val error: (e: MyResponseThrowable) -> Unit) :
    (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtil.showToast(it)
        error.invoke(it)
    }
}

/*
 * Error callback that ignores the given MyResponseThrowable, so nothing is shown or forwarded.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable

internal object OrderPayViewModelOrderPayClosure2 : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
    }
}

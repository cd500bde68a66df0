/*
 * Error callback that takes a response failure and discards it, with no toast and no forwarding.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

internal object OpenCardViewModelBindCardClosure : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        // ignore!
    }

}

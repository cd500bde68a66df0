/*
 * Failure callback for the order detail request; it receives the error and does nothing.
 */
package gotone.eagle.pos.ui.order.detail

import gotone.eagle.pos.http.ExceptionHandle

object OrderDetailFragmentRequestDataClosure1x2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
    }
}

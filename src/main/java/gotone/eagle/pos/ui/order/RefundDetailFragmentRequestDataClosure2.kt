/*
 * Stateless singleton callback: takes a MyResponseThrowable, does nothing with it.
 */
package gotone.eagle.pos.ui.order

import gotone.eagle.pos.http.ExceptionHandle

/** Ignores request errors. */
internal object RefundDetailFragmentRequestDataClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    /**
     * The body is empty, so the throwable is never read.
     */
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
    }
}

/*
 * Error callback for a discount refresh that ignores the failure and does nothing.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

object OrderPayViewModelRefreshDiscountClosure2 : Function1<ExceptionHandle.MyResponseThrowable, Unit> {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {

    }
}

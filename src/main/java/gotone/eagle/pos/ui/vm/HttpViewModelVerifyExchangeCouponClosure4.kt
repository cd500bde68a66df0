/*
 * Error callback that passes each MyResponseThrowable unchanged to the error handler it was built
 * with.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable

internal class HttpViewModelVerifyExchangeCouponClosure4(
    private val error: (MyResponseThrowable) -> Unit
) : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        error(it)
    }
}

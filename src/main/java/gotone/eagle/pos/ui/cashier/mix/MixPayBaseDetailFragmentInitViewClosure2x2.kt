/*
 * This error callback ignores the error's contents and always blanks mixPayInput1, discarding the
 * amount entered so far.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.http.ExceptionHandle

internal class MixPayBaseDetailFragmentInitViewClosure2x2(
    private val fragment: MixPayBaseDetailFragment
) : Function1<ExceptionHandle.MyResponseThrowable, Unit> {
    override fun invoke(error: ExceptionHandle.MyResponseThrowable) {
        fragment.mixPayInput1.value = ""
    }
}

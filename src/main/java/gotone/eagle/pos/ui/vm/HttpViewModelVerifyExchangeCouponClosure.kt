/*
 * Callback object whose invoke has an empty body, so calling it has no effect.
 */
package gotone.eagle.pos.ui.vm

internal object HttpViewModelVerifyExchangeCouponClosure : Function0<Unit> {
    override fun invoke(){
    }
}

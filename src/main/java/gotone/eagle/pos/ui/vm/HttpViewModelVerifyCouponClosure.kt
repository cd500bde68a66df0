/*
 * Callback object whose invoke has an empty body, so calling it does nothing.
 */
package gotone.eagle.pos.ui.vm

internal object HttpViewModelVerifyCouponClosure : Function0<Unit> {
    override fun invoke(){
    }
}

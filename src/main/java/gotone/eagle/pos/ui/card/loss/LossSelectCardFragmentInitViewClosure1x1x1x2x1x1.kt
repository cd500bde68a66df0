/*
 * Wraps the fragment's freezeSuccessDialog as a no-argument function for callbacks.
 */
package gotone.eagle.pos.ui.card.loss

internal class LossSelectCardFragmentInitViewClosure1x1x1x2x1x1(private val fragment: LossSelectCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.freezeSuccessDialog()
    }
}

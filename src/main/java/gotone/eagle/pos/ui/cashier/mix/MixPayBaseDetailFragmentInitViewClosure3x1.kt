/*
 * This no-argument callback clears the view model's mixPayItemError by setting it to null.
 */
package gotone.eagle.pos.ui.cashier.mix

internal class MixPayBaseDetailFragmentInitViewClosure3x1(
    private val fragment: MixPayBaseDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.mixPayItemError.value = null
    }
}

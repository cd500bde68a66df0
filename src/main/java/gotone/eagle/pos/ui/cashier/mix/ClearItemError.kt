/*
 * Clears the mix-pay item error on the fragment's view model when invoked.
 */
package gotone.eagle.pos.ui.cashier.mix

internal class ClearItemError(private val fragment: MixPayOilCardDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.mixPayItemError.value = null
    }
}

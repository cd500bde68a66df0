/*
 * Wraps the fragment's refreshPayList as a no-argument function for use as a callback.
 */
package gotone.eagle.pos.ui.cashier.mix

class RefreshPayListAction(private val fragment: MixPayFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshPayList()
    }

}

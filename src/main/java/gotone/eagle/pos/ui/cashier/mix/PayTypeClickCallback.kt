/*
 * Forwards a tapped pay type to the fragment's onPayTypeClick as a plain function value.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.database.PayTypeBean

class PayTypeClickCallback(
    private val fragment: MixPayFragment,
) : (PayTypeBean) -> Unit {
    override fun invoke(it: PayTypeBean) {
        fragment.onPayTypeClick(it)
    }
}

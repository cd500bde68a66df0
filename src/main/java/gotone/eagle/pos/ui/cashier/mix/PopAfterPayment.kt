/*
 * Closes the oil-card detail fragment once a mix order result arrives, ignoring its contents.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.database.CreateMixOrderBean

internal class PopAfterPayment(private val fragment: MixPayOilCardDetailFragment) : Function1<CreateMixOrderBean, Unit> {
    override fun invoke(it: CreateMixOrderBean) {
        fragment.pop()
    }
}

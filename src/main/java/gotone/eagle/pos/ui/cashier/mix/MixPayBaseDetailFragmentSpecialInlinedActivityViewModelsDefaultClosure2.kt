/*
 * Supplies creation extras for an activity-scoped view model. A given extrasProducer wins, and the
 * activity's default extras are used when the producer is absent or returns null.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class MixPayBaseDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}

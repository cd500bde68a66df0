/*
 * Supplies CreationExtras for an activity-scoped view model, taking them from the given producer
 * when one is set.
 */
package gotone.eagle.pos.ui.cashier.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderPayFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment,
) : () -> CreationExtras {
    override fun invoke():CreationExtras {
        // The producer returns non-null extras, so the activity's defaults are used only when no
        // producer was passed.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

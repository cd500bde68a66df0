/*
 * Supplies the host activity's default ViewModelProvider.Factory for activity-scoped view models;
 * requireActivity throws if the fragment is not attached.
 */
package gotone.eagle.pos.ui.cashier.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderPayFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory

    }
}

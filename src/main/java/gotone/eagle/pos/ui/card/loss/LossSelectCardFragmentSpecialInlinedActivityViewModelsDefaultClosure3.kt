/*
 * Returns the hosting activity's default ViewModelProvider.Factory for building activity-scoped
 * view models. requireActivity throws IllegalStateException if the fragment is not attached.
 */
package gotone.eagle.pos.ui.card.loss

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LossSelectCardFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

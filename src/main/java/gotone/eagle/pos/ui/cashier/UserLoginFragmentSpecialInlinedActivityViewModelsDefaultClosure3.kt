/*
 * Supplies a view-model factory on demand by returning the hosting activity's default factory, so
 * it throws when the fragment is not attached.
 */
package gotone.eagle.pos.ui.cashier

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UserLoginFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Returns the hosting activity's default factory, which pairs with the store closure to build
 * activity-scoped view models.
 */
package gotone.eagle.pos.ui.card.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RechargePayFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
}

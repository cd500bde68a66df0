/*
 * Supplies the hosting activity's ViewModelStore, so view models fetched with it are shared with
 * the activity.
 */
package gotone.eagle.pos.ui.card.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RechargePayFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

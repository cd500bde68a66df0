/*
 * Returns the hosting activity's ViewModelStore, so view models looked up through it are shared
 * with the activity rather than scoped to the fragment.
 */
package gotone.eagle.pos.ui.card.loss

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LossSelectCardFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

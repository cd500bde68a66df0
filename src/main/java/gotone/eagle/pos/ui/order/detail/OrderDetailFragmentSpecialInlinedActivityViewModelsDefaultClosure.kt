/*
 * Supplies the host activity's ViewModelStore, so view models are activity-scoped; requireActivity
 * throws when the fragment is detached.
 */
package gotone.eagle.pos.ui.order.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

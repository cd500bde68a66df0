/*
 * Returns the hosting activity's ViewModelStore; requireActivity throws while the fragment is
 * detached.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MixPayFragmentActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity instead of scoped to this fragment.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MixPayBaseDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

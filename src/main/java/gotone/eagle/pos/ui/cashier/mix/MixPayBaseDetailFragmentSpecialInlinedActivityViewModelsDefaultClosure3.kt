/*
 * Returns the host activity's default ViewModelProvider.Factory. requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class MixPayBaseDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

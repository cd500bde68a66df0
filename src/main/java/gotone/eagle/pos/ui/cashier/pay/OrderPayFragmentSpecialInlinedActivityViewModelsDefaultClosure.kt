/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it are shared at
 * activity scope; requireActivity throws if the fragment is detached.
 */
package gotone.eagle.pos.ui.cashier.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderPayFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}

/*
 * Returns the viewModelStore of an owner held in a Lazy, so the owner is resolved only when this
 * is first invoked.
 */
package gotone.eagle.pos.ui.shift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TabStatisticsByTypeFragmentSpecialInlinedViewModelsDefaultClosure3<VM : ViewModelStoreOwner>(
    private val ownerDelegate: Lazy<VM>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

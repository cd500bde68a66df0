/*
 * Picks a ViewModelProvider.Factory: the lazily resolved owner's default factory when it offers
 * one, otherwise the fragment's default factory.
 */
package gotone.eagle.pos.ui.shift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TabStatisticsByTypeFragmentSpecialInlinedViewModelsDefaultClosure5<VM : ViewModelStoreOwner>(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<VM>
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on the first call, and later calls reuse that owner.
        val owner = ownerDelegate.value
        return owner.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}

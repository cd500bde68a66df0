/*
 * Produces CreationExtras: a given producer wins, otherwise the lazily resolved owner's default
 * extras, or CreationExtras.Empty when the owner offers no defaults.
 */
package gotone.eagle.pos.ui.shift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TabStatisticsByTypeFragmentSpecialInlinedViewModelsDefaultClosure4<VM : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<VM>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // The fallback runs only when no producer was passed, because the producer's own result
        // cannot be null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}

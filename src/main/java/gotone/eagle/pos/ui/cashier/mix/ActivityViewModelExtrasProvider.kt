/*
 * Supplies view model creation extras to a fragment, using the optional producer's result when it
 * is non-null and otherwise the host activity's defaults.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
}

/*
 * Supplies ViewModel creation extras: the given producer's result when non-null, otherwise the
 * hosting activity's defaults, which needs an attached fragment.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MixPayFragmentActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

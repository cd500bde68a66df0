/*
 * Returns the caller's CreationExtras when a producer is given and yields non-null. Otherwise it
 * returns the hosting activity's default creation extras.
 */
package gotone.eagle.pos.ui.card.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RechargePayFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment):() -> CreationExtras{
    override fun invoke(): CreationExtras {
            return extrasProducer?.invoke()?: fragment.requireActivity().defaultViewModelCreationExtras
        }
}

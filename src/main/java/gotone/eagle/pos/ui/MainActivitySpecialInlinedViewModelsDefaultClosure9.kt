/*
 * Supplies view-model creation extras on demand, calling the given producer when one is passed and
 * otherwise falling back to the activity's defaults.
 */
package gotone.eagle.pos.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivitySpecialInlinedViewModelsDefaultClosure9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras
{
    override fun invoke(): CreationExtras
    {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

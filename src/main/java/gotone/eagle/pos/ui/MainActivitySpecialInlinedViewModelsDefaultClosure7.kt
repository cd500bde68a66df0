/*
 * Hands back the activity's default view-model factory, which is read each time this is invoked
 * rather than when it is constructed.
 */
package gotone.eagle.pos.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialInlinedViewModelsDefaultClosure7(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory
    {
        return activity.defaultViewModelProviderFactory
    }
}

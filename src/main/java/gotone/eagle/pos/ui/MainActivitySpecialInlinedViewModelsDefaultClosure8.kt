/*
 * Returns the activity's view-model store, read only when invoked rather than when constructed.
 */
package gotone.eagle.pos.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure8(
    private val activity: ComponentActivity
) : () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Wraps a function that yields a ViewModelStoreOwner and returns whatever it produces on each
 * call.
 */
package gotone.eagle.pos.ui.setting

import androidx.lifecycle.ViewModelStoreOwner

class SettingPayTypeDragFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

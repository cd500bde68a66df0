/*
 * Forwards to the given owner producer, calling it again on each invocation.
 */
package gotone.eagle.pos.ui.login

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer()

}

/*
 * Shared stateless handler that accepts a flag and discards it.
 */
package gotone.eagle.pos.ui.vm

internal object HttpViewModelOpenVisitorModeClosure : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Intentionally does nothing.
    }
}

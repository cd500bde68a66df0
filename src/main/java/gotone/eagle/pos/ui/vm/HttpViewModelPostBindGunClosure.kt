/*
 * Shared stateless parameterless callback that does nothing when invoked.
 */
package gotone.eagle.pos.ui.vm

internal object HttpViewModelPostBindGunClosure : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}

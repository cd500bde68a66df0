/*
 * No-argument callback whose invocation does nothing; usable wherever a () -> Unit is required.
 */
package gotone.eagle.pos.ui.vm

internal object OrderPayViewModelOrderPayV1Closure2 : () -> Unit {
    override fun invoke() {
    }
}

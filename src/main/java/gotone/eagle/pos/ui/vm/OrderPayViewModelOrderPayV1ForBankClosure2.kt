/*
 * No-op callback that takes a message string and ignores it.
 */
package gotone.eagle.pos.ui.vm

internal object OrderPayViewModelOrderPayV1ForBankClosure2 : (String) -> Unit {
    override fun invoke(it: String) {}
}

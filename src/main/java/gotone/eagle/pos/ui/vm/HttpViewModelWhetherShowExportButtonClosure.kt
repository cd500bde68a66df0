/*
 * Boolean callback that ignores its argument and does nothing.
 */
package gotone.eagle.pos.ui.vm

internal object HttpViewModelWhetherShowExportButtonClosure : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}

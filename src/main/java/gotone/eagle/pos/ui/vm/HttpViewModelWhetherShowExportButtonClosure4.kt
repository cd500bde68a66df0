/*
 * Success callback that passes the Boolean result straight to the stored handler.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelWhetherShowExportButtonClosure4(
    private val success: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(s: Boolean) = success.invoke(s)
}

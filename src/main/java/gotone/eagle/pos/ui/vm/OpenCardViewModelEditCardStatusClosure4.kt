/*
 * Success callback that ignores the string result and runs the caller's action.
 */
package gotone.eagle.pos.ui.vm

internal class OpenCardViewModelEditCardStatusClosure4(private val success: (() -> Unit)) : (String?) -> Unit {
    override fun invoke(result: String?) {
        success()
    }

}

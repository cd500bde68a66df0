/*
 * Discards the password check's string result and simply calls the no-argument success handler.
 */
package gotone.eagle.pos.ui.vm

internal class HttpViewModelCheckPosOperationPassWordClosure4(private val success: () -> Unit) :
    (String) -> Unit {
    override fun invoke(s: String) {
        success()
    }
}

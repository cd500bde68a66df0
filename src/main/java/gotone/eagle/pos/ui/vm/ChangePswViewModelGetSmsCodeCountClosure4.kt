/*
 * Passes the received count straight to the wrapped success callback.
 */
package gotone.eagle.pos.ui.vm

internal class ChangePswViewModelGetSmsCodeCountClosure4(
    private val success: (Int) -> Unit
): (Int) -> Unit{
    override fun invoke(cnt: Int) {
        success(cnt)
    }
}

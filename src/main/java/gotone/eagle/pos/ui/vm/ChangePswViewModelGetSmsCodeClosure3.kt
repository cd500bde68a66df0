/*
 * Success handler: runs the callback first, then shows a confirmation toast; the response string
 * goes unused.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.ToastUtil

internal class ChangePswViewModelGetSmsCodeClosure3(
    private val success: () -> Unit
): (String?) -> Unit {
    override fun invoke(s: String?) {
        success()
        ToastUtil.showToast("验证码发送成功")
    }
}

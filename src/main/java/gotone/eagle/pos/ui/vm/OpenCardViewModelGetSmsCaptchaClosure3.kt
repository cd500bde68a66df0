/*
 * Success callback that ignores the string result. It runs the caller's action and then shows a
 * fixed confirmation toast.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.ToastUtil

internal class OpenCardViewModelGetSmsCaptchaClosure3(private val success: () -> Unit) : (String?) -> Unit {
    override fun invoke(result: String?) {
        success()
        ToastUtil.showToast("验证码发送成功")
    }

}

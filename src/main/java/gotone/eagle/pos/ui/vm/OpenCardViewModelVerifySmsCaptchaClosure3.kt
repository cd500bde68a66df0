/*
 * Success handler for SMS captcha verification that ignores the String? payload and runs success.
 */
package gotone.eagle.pos.ui.vm

/**
 * 校验短信验证码 成功
 */
internal class OpenCardViewModelVerifySmsCaptchaClosure3(val success: () -> Unit) : (String?) -> Unit{
    override fun invoke(it: String?) = success()
}

/*
 * Failure handler for SMS captcha verification: it shows the error as a toast and calls nothing
 * else.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 校验短信验证码 失败
 */
internal object OpenCardViewModelVerifySmsCaptchaClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
       ToastUtil.showToast(it)
    }

}

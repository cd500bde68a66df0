/*
 * Failure handler for the password-configuration request: it shows the error as a toast and does
 * nothing else.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 获取密码配置 失败
 */
internal object OpenCardViewModelGetUserPswConfigClosure2 :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }

}

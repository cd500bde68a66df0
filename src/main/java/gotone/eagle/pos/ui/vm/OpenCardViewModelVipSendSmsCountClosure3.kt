/*
 * Failure handler for the per-phone query count request: it shows the error as a toast and nothing
 * else.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 根据手机号获取查询次数 失败
 */
internal object OpenCardViewModelVipSendSmsCountClosure3 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }

}

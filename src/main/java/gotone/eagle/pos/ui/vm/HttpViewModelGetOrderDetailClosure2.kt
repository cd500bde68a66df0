/*
 * Failure handler for the order detail request. Unlike the shift list handler, it shows the toast
 * before calling the caller's error callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal class HttpViewModelGetOrderDetailClosure2(private val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it) // 统一的异常处理
        error(it)
    }
}

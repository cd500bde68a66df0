/*
 * Failure handler for the card check-and-parse request: it toasts the error first, then passes the
 * same error on to the supplied callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 检验卡有效性及查询卡解析信息 失败
 */
internal class OpenCardViewModelNetCheckParseCardClosure2(val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
        error.invoke(it)
    }

}

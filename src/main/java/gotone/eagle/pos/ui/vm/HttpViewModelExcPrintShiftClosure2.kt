/*
 * Shared singleton error callback for shift printing. It only shows a toast and neither rethrows
 * nor forwards the failure.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 交接班打印失败的toast
 */
internal object HttpViewModelExcPrintShiftClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }
}

/*
 * Error handler for the shift header that only shows a toast; no caller callback hears of the
 * failure.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal object HttpViewModelGetShiftDetailHeaderClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(p1: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(p1)
    }

}

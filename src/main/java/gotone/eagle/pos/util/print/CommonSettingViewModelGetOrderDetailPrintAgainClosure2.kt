/*
 * Error callback that shows the failed request's MyResponseThrowable to the user as a toast.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

object CommonSettingViewModelGetOrderDetailPrintAgainClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }
}

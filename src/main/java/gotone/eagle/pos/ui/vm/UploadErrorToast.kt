/*
 * Error callback that shows a MyResponseThrowable to the user through ToastUtil.showToast.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

object UploadErrorToast : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(errorResult: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(errorResult)
    }

}

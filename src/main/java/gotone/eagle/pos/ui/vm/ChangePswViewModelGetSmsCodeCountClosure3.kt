/*
 * Failure handler for the SMS count request, showing the response throwable to the user through
 * ToastUtil.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal object ChangePswViewModelGetSmsCodeCountClosure3: (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }
}

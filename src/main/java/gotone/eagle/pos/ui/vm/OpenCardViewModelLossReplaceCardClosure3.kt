/*
 * Failure handler for the loss-and-replace-card request: it shows the error as a toast first, then
 * forwards the same error to the supplied callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 挂失补卡 失败
 */
internal class OpenCardViewModelLossReplaceCardClosure3(val error: (ExceptionHandle.MyResponseThrowable) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
        error.invoke(it)
    }

}

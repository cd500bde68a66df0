/*
 * Failure handler for the loss-and-replace-card request whose invoke ignores the error entirely
 * and shows nothing.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

/**
 * 挂失补卡 失败 不做处理
 */
internal object OpenCardViewModelLossReplaceCardClosure :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
    }

}

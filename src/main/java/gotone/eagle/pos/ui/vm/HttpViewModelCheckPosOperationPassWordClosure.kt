/*
 * Shared singleton error callback for the POS password check. Its empty body drops the throwable,
 * so no toast appears.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle

/**
 * 校验密码失败时不做处理
 */
internal object HttpViewModelCheckPosOperationPassWordClosure : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {

    }
}

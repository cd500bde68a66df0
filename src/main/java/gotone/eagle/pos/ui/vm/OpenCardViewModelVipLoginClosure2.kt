/*
 * Failure handler for the member lookup: it shows the error as a toast and does nothing further.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

/**
 * 查询会员信息 失败
 */
internal object OpenCardViewModelVipLoginClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }

}

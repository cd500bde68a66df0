/*
 * Reports a failed employee list request by handing its throwable directly to a toast, with no
 * retry.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

//显示员工列表请求失败信息
internal object CommonSettingViewModelInitHttpSettingClosure9 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }
}

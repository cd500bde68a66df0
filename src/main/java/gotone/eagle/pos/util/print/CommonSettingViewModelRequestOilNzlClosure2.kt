/*
 * This failure callback for the oil gun list request shows the throwable as a toast and does
 * nothing else.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

//显示油枪信息请求失败
internal object CommonSettingViewModelRequestOilNzlClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }

}

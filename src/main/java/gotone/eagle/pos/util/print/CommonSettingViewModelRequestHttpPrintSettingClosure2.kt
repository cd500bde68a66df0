/*
 * This failure callback for the print setting request passes the throwable to ToastUtil and does
 * nothing more.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

//显示打印设置请求失败信息
internal object CommonSettingViewModelRequestHttpPrintSettingClosure2 : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it)
    }

}

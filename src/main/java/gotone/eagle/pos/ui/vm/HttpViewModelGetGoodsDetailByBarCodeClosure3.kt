/*
 * Failure handler for the bar-code goods lookup that reports the failure through the success
 * callback rather than a separate error callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.GoodsDetailBean

internal class HttpViewModelGetGoodsDetailByBarCodeClosure3(private val success: (GoodsDetailBean?) -> Unit) :
    (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        ToastUtil.showToast(it) // 统一的异常处理
        // Null stands for failure here, so any success callback passed in must accept a null bean.
        success(null)
    }
}

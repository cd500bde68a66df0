/*
 * Handles a failed order-detail print request by logging the order id and the failing URL under
 * the view model's tag, then showing the error as a toast.
 */
package gotone.eagle.pos.util.print

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil

internal class CommonSettingViewModelGetOrderDetailPrintClosure1x3(
    private val model: CommonSettingViewModel,
    private val orderId: String
) : (ExceptionHandle.MyResponseThrowable) -> Unit {
    override fun invoke(it: ExceptionHandle.MyResponseThrowable) {
        AppLog.e(model.TAG, "限制打印:  播报 请求失败：orderId=$orderId errorUrl=${it.msgUrl()}")
        ToastUtil.showToast(it)
    }
}

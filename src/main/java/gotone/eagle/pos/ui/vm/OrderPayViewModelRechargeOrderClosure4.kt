/*
 * Recharge error handler: it toasts the throwable, forwards it to the error callback, then logs
 * the error URL text with the recharge request serialized as JSON by gson.
 */
package gotone.eagle.pos.ui.vm

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.PostRechargeBean
import gotone.eagle.pos.util.ext.gson

// 充值错误
internal class OrderPayViewModelRechargeOrderClosure4(private val error: (MyResponseThrowable) -> Unit,
                                  private val body: PostRechargeBean) : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtil.showToast(it)
        error(it)
        // 监控支付信息充值的失败
        AppLog.e("支付信息充值error=${it.msgUrl()}：${gson.toJson(body)}")
    }
}

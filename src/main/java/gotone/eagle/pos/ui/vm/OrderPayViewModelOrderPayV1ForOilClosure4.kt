/*
 * Failure handler for order creation: it first passes the error message to the failed callback,
 * then logs the error URL text with the request body serialized as JSON.
 */
package gotone.eagle.pos.ui.vm

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.database.PostCreateOrder
import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.util.ext.gson

internal class OrderPayViewModelOrderPayV1ForOilClosure4(private val failed: (String) -> Unit,
                                 private val body: PostCreateOrder) : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        failed(it.msg())
        // 监控消费订单的失败
        AppLog.e("[混合支付消费error]=${it.msgUrl()}：${gson.toJson(body)}")
    }
}

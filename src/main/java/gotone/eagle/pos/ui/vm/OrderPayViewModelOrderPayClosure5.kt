/*
 * Error callback for order creation that forwards the failure, then logs it with the request body.
 */
package gotone.eagle.pos.ui.vm

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.database.PostCreateOrder
import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.util.ext.gson

internal class OrderPayViewModelOrderPayClosure5(private val error: (e: MyResponseThrowable) -> Unit, private val body: PostCreateOrder) :
    (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        error.invoke(it)
        // Logs msgUrl() plus the body as JSON; runs after forwarding, so the caller's handler has
        // already run if serialization throws.
        AppLog.e("[支付信息消费error]=" + it.msgUrl() + "：" + gson.toJson(body))
    }
}

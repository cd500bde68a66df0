/*
 * Suspending request block that sends the captured PostRefund through
 * HttpClient.getInstance.client's real order refund call and returns its untyped response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.PostRefund

internal class HttpViewModelRealOrderRefundClosure(bean: PostRefund) : suspend () -> BaseResponse<Any> {
    private val bean = bean
    override suspend fun invoke(): BaseResponse<Any>{
        return HttpClient.getInstance.client.realOrderRefund(bean)
    }
}

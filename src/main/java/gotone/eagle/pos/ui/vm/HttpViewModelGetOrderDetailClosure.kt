/*
 * Suspendable request that fetches the detail of the order whose id is given at construction,
 * through getOrderDetailV1 on the shared HTTP client.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.OrderDetailBean

internal class HttpViewModelGetOrderDetailClosure(private val orderId: String) :
    suspend () -> BaseResponse<OrderDetailBean>? {
    override suspend fun invoke(): BaseResponse<OrderDetailBean>? =
        HttpClient.getInstance.client.getOrderDetailV1(orderId)
}

/*
 * Wraps one request as a suspend function: invoking it sends the order id and refund ids to the
 * print-content endpoint and returns the JSON response as received.
 */
package gotone.eagle.pos.util.print

import com.google.gson.JsonObject

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.PostPrintBean

/**
 * 获取打印---订单交易详情
 */
internal class CommonSettingViewModelGetOrderDetailPrintClosure1x2(
    private val orderId: String,
    private val orderRefundIds: List<String>
) : suspend () -> BaseResponse<JsonObject> {
    override suspend fun invoke(): BaseResponse<JsonObject> {
        return HttpClient.getInstance.client.getOrderDetailPrintContent(PostPrintBean(orderId, orderRefundIds))
    }
}

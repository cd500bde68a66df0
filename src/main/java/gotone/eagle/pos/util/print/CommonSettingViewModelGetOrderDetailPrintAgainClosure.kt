/*
 * Suspend closure that fetches one order's print content from the HTTP client, sending the order
 * id in a PostPrintBean and returning the response as is.
 */
package gotone.eagle.pos.util.print

import com.google.gson.JsonObject
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.PostPrintBean

class CommonSettingViewModelGetOrderDetailPrintAgainClosure(
    private val orderId: String,
) : suspend () -> BaseResponse<JsonObject> {
    override suspend fun invoke(): BaseResponse<JsonObject> =
        HttpClient.getInstance.client.getOrderDetailPrintContent(PostPrintBean(orderId))
}

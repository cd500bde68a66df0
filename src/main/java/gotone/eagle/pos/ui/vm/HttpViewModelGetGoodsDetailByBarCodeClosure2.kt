/*
 * Suspendable request that fetches goods detail for the bar code given at construction from the
 * shared HTTP client's service. Its response may be null.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.GoodsDetailBean

internal class HttpViewModelGetGoodsDetailByBarCodeClosure2(private val barCode: String) :
    suspend () -> BaseResponse<GoodsDetailBean>? {
    override suspend fun invoke(): BaseResponse<GoodsDetailBean>? =
        HttpClient.getInstance.client.getGoodsDetailByBarCode(barCode)
}

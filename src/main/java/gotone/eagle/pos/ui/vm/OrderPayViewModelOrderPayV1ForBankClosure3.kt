/*
 * Wraps one order-creation request as a suspend lambda: invoking it sends the stored body through
 * createOrderV1 and returns the server response unchanged.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CreateMixOrderBean
import gotone.eagle.pos.database.PostCreateOrder
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class OrderPayViewModelOrderPayV1ForBankClosure3(private val body: PostCreateOrder) :
        suspend () -> BaseResponse<CreateMixOrderBean> {
    override suspend fun invoke(): BaseResponse<CreateMixOrderBean> {
        return HttpClient.getInstance.client.createOrderV1(body)
    }
}

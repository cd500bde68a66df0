/*
 * Holds a PostCreateOrder and, when invoked inside a coroutine, sends it through createOrderV1,
 * returning the raw BaseResponse so the caller handles success and error codes itself.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.CreateMixOrderBean
import gotone.eagle.pos.database.PostCreateOrder
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

// Suspending request that creates the order through the API client
internal class OrderPayViewModelOrderPayV1Closure4(private val body: PostCreateOrder) :
    suspend () -> BaseResponse<CreateMixOrderBean> {
    override suspend fun invoke(): BaseResponse<CreateMixOrderBean> {
        return HttpClient.getInstance.client.createOrderV1(body)
    }
}

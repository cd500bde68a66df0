/*
 * Suspending request block that asks HttpClient.getInstance.client for a real handover of the
 * captured work cycle id and returns the wrapped HandOverBean response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.HandOverBean

internal class HttpViewModelRealHandoverClosure(workCycleId: String) : suspend () -> BaseResponse<HandOverBean> {
    private val workCycleId = workCycleId
    override suspend fun invoke(): BaseResponse<HandOverBean>{
        return HttpClient.getInstance.client.realHandover(workCycleId)
    }
}

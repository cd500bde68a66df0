/*
 * Requests a shift handover for one work cycle, packaged as a suspend function value that a
 * coroutine runs later.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.ConfirmHandOverBean

/**
 * 申请交接班
 */
internal class HttpViewModelConfirmHandoverTimeClosure(private val workCycleId: String) :
    suspend () -> BaseResponse<ConfirmHandOverBean> {
    override suspend fun invoke(): BaseResponse<ConfirmHandOverBean> {
        // workCycleId is sent exactly as given; nothing here checks it for blank or null-like
        // values.
        return HttpClient.getInstance.client.confirmHandoverTime(workCycleId)
    }
}

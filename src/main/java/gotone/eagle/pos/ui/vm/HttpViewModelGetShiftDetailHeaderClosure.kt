/*
 * Suspend request that asks the client for the shift detail header list of one work cycle id and
 * returns the wrapped response unchanged.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.ShiftResJsonArray

internal class HttpViewModelGetShiftDetailHeaderClosure(private val workCycleId: String) :
    suspend () -> BaseResponse<List<ShiftResJsonArray>> {
    override suspend fun invoke(): BaseResponse<List<ShiftResJsonArray>> {
        return HttpClient.getInstance.getClient().getShiftDetailHeader(workCycleId)
    }
}

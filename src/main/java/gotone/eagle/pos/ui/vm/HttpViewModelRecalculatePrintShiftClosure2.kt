/*
 * Suspending request block that asks HttpClient.getInstance.client to recalculate the shift for
 * the captured work cycle id, returning the Gson JsonObject response.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelRecalculatePrintShiftClosure2(workCycleId: String) : suspend () -> BaseResponse<JsonObject> {
    private val workCycleId = workCycleId
    override suspend fun invoke(): BaseResponse<JsonObject>{
        return HttpClient.getInstance.client.recalculatePrintShift(workCycleId)
    }
}

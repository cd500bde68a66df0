/*
 * Fetches shift print data for a work cycle as a raw Gson JsonObject. It is wrapped as a suspend
 * function value for coroutine callers.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 交接班后打印
 */
internal class HttpViewModelExcPrintShiftClosure(private val workCycleId: String) :
    suspend () -> BaseResponse<JsonObject> {
    override suspend fun invoke(): BaseResponse<JsonObject> {
        return HttpClient.getInstance.client.excPrintShift(workCycleId)
    }
}

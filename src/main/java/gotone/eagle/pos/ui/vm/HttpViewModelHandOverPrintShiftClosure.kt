/*
 * Suspending request that sends the hand-over print call for the stored work cycle id through the
 * shared HTTP client and returns the wrapped JSON response.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.JsonObject
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelHandOverPrintShiftClosure(
    private val workCycleId: String
) : suspend () -> BaseResponse<JsonObject> {
    override suspend fun invoke(): BaseResponse<JsonObject> {
        return HttpClient.getInstance.client.handOverPrintShift(workCycleId)
    }
}

/*
 * Suspending request that asks the shared HTTP client whether the stored work cycle needs
 * recalculating and returns the wrapped yes-or-no answer.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelNeedRecalculateShiftClosure(
    private val workCycleId: String
) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return HttpClient.getInstance.client.needRecalculateShift(workCycleId)
    }
}

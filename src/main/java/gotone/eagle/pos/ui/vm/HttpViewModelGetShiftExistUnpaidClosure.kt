/*
 * Deferred request that, when invoked inside a coroutine, asks the shared HTTP client whether the
 * stored work cycle has unpaid orders and returns the wrapped answer.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.ExistUnPayOrderBean

internal class HttpViewModelGetShiftExistUnpaidClosure(
    private val workCycleId: String
) : suspend () -> BaseResponse<ExistUnPayOrderBean> {
    override suspend fun invoke(): BaseResponse<ExistUnPayOrderBean> {
        return HttpClient.getInstance.client.getShiftExistUnpaid(workCycleId)
    }
}

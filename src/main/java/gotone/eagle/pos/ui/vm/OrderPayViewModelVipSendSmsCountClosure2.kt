/*
 * Suspending request that asks the server for the SMS send count for a phone number.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

class OrderPayViewModelVipSendSmsCountClosure2(
    private val phone: String
) : suspend () -> BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> {
        return HttpClient.getInstance.client.vipSendSmsCount(phone)
    }
}

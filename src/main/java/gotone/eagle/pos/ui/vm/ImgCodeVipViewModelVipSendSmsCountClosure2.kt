package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

// Requests the SMS send count for the given member phone number.
internal class ImgCodeVipViewModelVipSendSmsCountClosure2(private val phone: String) :
    suspend () -> BaseResponse<Int> {
    /**
     * The request is sent on each invocation, not when the closure is built.
     */
    override suspend fun invoke(): BaseResponse<Int> =
        HttpClient.getInstance.getClient().vipSendSmsCount(phone)
}

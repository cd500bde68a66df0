/*
 * Suspending call that requests an SMS captcha through the shared HttpClient instance's client.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class ChangePswViewModelGetSmsCodeClosure : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = HttpClient.getInstance.client.sendSmsCaptcha()
}

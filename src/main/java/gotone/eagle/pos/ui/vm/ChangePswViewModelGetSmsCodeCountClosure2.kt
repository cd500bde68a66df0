/*
 * Suspending call that fetches an integer SMS count through the shared HttpClient instance's
 * client.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class ChangePswViewModelGetSmsCodeCountClosure2 : suspend () -> BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> = HttpClient.getInstance.client.sendSmsCount()
}

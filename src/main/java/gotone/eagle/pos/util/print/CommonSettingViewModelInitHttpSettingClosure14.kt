/*
 * Suspend request block that asks the shared HTTP client for the client type list and returns the
 * wrapped response as it arrives.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class CommonSettingViewModelInitHttpSettingClosure14 : suspend () -> BaseResponse<List<ClientTypeBean>> {
    override suspend fun invoke(): BaseResponse<List<ClientTypeBean>> {
        return HttpClient.getInstance.client.getClientType()
    }
}

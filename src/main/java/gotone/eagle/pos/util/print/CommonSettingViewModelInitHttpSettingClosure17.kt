/*
 * Suspend request block that fetches the login's bound guns from the shared HTTP client and
 * returns the wrapped response without inspecting it.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.BindGuns

internal class CommonSettingViewModelInitHttpSettingClosure17 : suspend () -> BaseResponse<List<BindGuns>> {
    override suspend fun invoke(): BaseResponse<List<BindGuns>> {
        return HttpClient.getInstance.client.getLoginBindGuns()
    }
}

/*
 * This suspend function object asks the shared HTTP client for the configured oil gun list and
 * returns the raw response.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.ConfigOilGunListItem

internal class CommonSettingViewModelRequestOilNzlClosure :
    suspend () -> BaseResponse<ArrayList<ConfigOilGunListItem>> {
    override suspend fun invoke(): BaseResponse<ArrayList<ConfigOilGunListItem>> =
        HttpClient.getInstance.client.getConfigGunList()
}

/*
 * Suspendable request that calls getLoginBindGuns on the shared HTTP client's service. Its
 * response may be null.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.BindGuns

internal class HttpViewModelGetLoginBindGunsClosure2 : suspend () -> BaseResponse<List<BindGuns>>? {
    override suspend fun invoke(): BaseResponse<List<BindGuns>>? =
        HttpClient.getInstance.client.getLoginBindGuns()
}

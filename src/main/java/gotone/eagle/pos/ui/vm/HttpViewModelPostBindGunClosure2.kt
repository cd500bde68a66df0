/*
 * Suspending request that posts the stored binding payload through the shared HTTP client and
 * returns the wrapped string response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.GunBindPost

internal class HttpViewModelPostBindGunClosure2(
    private val post: GunBindPost
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> {
        return HttpClient.getInstance.client.postBindGun(post)
    }
}

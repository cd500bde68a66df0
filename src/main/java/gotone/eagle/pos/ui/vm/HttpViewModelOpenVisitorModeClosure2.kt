/*
 * Suspending request with no inputs that asks the shared HTTP client to open visitor mode and
 * returns the wrapped flag.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class HttpViewModelOpenVisitorModeClosure2 : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return HttpClient.getInstance.client.openVisitorMode()
    }
}

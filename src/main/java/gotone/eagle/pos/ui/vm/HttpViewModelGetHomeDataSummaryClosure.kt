/*
 * Suspendable request that takes no arguments and fetches the home data summary from the shared
 * HTTP client's service. Its response may be null.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.HomeDataSummary

internal class HttpViewModelGetHomeDataSummaryClosure : suspend () -> BaseResponse<HomeDataSummary>? {
    override suspend fun invoke(): BaseResponse<HomeDataSummary>? =
        HttpClient.getInstance.client.getHomeDataSummary()
}

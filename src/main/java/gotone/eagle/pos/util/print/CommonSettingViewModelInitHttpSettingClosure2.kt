/*
 * Suspend request block that queries the cashier order configuration from the shared HTTP client
 * and returns the wrapped response for the caller to unpack.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.CashierConfig

internal class CommonSettingViewModelInitHttpSettingClosure2 : suspend () -> BaseResponse<CashierConfig> {
    override suspend fun invoke(): BaseResponse<CashierConfig> {
        return HttpClient.getInstance.client.queryOrderConfig()
    }
}

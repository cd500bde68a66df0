/*
 * Suspend request block that asks the shared HTTP client whether the export button should show and
 * returns the wrapped boolean.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class CommonSettingViewModelInitHttpSettingClosure20 : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return HttpClient.getInstance.client.whetherShowExportButton()
    }
}

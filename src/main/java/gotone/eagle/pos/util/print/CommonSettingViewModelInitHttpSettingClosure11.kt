/*
 * Suspend request block that fetches the employee performance switch settings from the shared HTTP
 * client and returns the wrapped response unchanged.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.SwitchEmployeeData
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

internal class CommonSettingViewModelInitHttpSettingClosure11 : suspend () -> BaseResponse<List<SwitchEmployeeData>> {
    override suspend fun invoke(): BaseResponse<List<SwitchEmployeeData>> {
        return HttpClient.getInstance.client.getPerformanceConfig()
    }
}

/*
 * Holds a suspend function object that asks the shared HTTP client for the employee list through
 * selectMchUser.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 获取员工列表接口
 * @return BaseResponse<List<EmployeeData>>
 */
internal class CommonSettingViewModelInitHttpSettingClosure8 : suspend () -> BaseResponse<List<EmployeeData>> {
    /**
     * The raw response goes back to the caller without checks.
     */
    override suspend fun invoke(): BaseResponse<List<EmployeeData>> =
        HttpClient.getInstance.client.selectMchUser()
}

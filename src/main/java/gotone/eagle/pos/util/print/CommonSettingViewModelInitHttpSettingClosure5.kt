/*
 * Holds a suspend function object that asks the shared HTTP client for a list of strings through
 * getBusinessByMchCode.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 获取品牌下商户列表信息接口
 * @return BaseResponse<List<String>>
 */
internal class CommonSettingViewModelInitHttpSettingClosure5 : suspend () -> BaseResponse<List<String>> {
    /**
     * The response is returned as is, with no unwrapping or checks.
     */
    override suspend fun invoke(): BaseResponse<List<String>> =
        HttpClient.getInstance.client.getBusinessByMchCode()
}

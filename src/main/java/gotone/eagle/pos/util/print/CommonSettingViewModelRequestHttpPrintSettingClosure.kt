/*
 * This suspend function object fetches the print setting style for the PrintSettingType given to
 * its constructor, so each instance is bound to one type.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.ShiftPrintSettingBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 从网络获取打印设置
 */
internal class CommonSettingViewModelRequestHttpPrintSettingClosure(
    private val settingType: PrintSettingType
) : suspend () -> BaseResponse<ShiftPrintSettingBean> {
    /**
     * Only the type's code is sent, and the response comes back raw.
     */
    override suspend fun invoke(): BaseResponse<ShiftPrintSettingBean> =
        HttpClient.getInstance.client.getPrintSettingStyle(settingType.code)
}

/*
 * Suspend closure that asks the HTTP client for the pay type list and returns its wrapped response
 * unchanged.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import java.util.ArrayList

class CommonSettingViewModelGetPayTypeListClosure2 : suspend () -> BaseResponse<ArrayList<PayTypeBean>> {
    override suspend fun invoke(): BaseResponse<ArrayList<PayTypeBean>> = HttpClient.getInstance.client.getPayTypeList()
}

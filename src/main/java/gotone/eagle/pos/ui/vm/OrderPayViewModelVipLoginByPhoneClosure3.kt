/*
 * Suspending request that logs a member in by phone number and business type, returning the
 * server's wrapped member response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

class OrderPayViewModelVipLoginByPhoneClosure3(
    private val businessType: String,
    private val phone: String
) : suspend () -> BaseResponse<VipBean> {
    override suspend fun invoke(): BaseResponse<VipBean> {
        return HttpClient.getInstance.client.vipLoginByPhone(businessType, phone)
    }
}

/*
 * Suspending request block for the member lookup through vipLogin, returning the raw BaseResponse
 * of VipBean.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 查询会员信息
 */
internal class OpenCardViewModelVipLoginClosure(
    private val businessType: String,
    private val viewModel: OpenCardViewModel,
    private val cardCode: String,
    private val cardId: String,
    private val memberCode: String
) :
    suspend () -> BaseResponse<VipBean> {
    override suspend fun invoke(): BaseResponse<VipBean> {
        // The phone is read from viewModel.mPhoneInput when invoked, not when constructed; a null
        // value is sent as an empty string.
        return HttpClient.getInstance.client.vipLogin(
            businessType, viewModel.mPhoneInput.value ?: "", cardCode, cardId, memberCode
        )
    }
}

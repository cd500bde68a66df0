/*
 * Suspending member login request that sends business type, phone, card id and member code along
 * with an encrypted card code.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.aes.AESCBCUtil

class OrderPayViewModelVipLoginClosure(
    private val businessType: String,
    private val phone: String,
    private val cardCode: String,
    private val cardId: String,
    private val memberCode: String
) : suspend () -> BaseResponse<VipBean> {
    override suspend fun invoke(): BaseResponse<VipBean> {
        // Only cardCode goes through AESCBCUtil.encrypt; the other four values are sent as given.
        return HttpClient.getInstance.client.vipLogin(
            businessType, phone, AESCBCUtil.encrypt(cardCode), cardId, memberCode
        )
    }
}

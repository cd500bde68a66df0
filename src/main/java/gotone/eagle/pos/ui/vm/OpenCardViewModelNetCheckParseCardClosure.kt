/*
 * Suspending request block for the card validity check and parse-info lookup; it returns the raw
 * BaseResponse from netCheckParseCard.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PhysicalCardDetail
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

/**
 * 检验卡有效性及查询卡解析信息
 */
internal class OpenCardViewModelNetCheckParseCardClosure(private val aseCardNo:String) :
    suspend () -> BaseResponse<PhysicalCardDetail> {
    /**
     * aseCardNo is sent exactly as received; no encryption happens here.
     */
    override suspend fun invoke(): BaseResponse<PhysicalCardDetail>
            = HttpClient.getInstance.client.netCheckParseCard(aseCardNo)

}

/*
 * Success handler for the card check-and-parse request that hands the returned PhysicalCardDetail
 * unchanged to the supplied callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PhysicalCardDetail

/**
 * 检验卡有效性及查询卡解析信息 成功
 */
internal class OpenCardViewModelNetCheckParseCardClosure3(val success: (PhysicalCardDetail) -> Unit) :
    (PhysicalCardDetail) -> Unit {
    override fun invoke(it: PhysicalCardDetail)  = success.invoke(it)
}

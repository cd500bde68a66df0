/*
 * Success handler for the member lookup that forwards the returned VipBean unchanged to the
 * supplied callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.VipBean

/**
 * 查询会员信息 成功
 */
internal class OpenCardViewModelVipLoginClosure3(val success: (VipBean) -> Unit) :
    (VipBean) -> Unit {
    override fun invoke(it: VipBean) {
        success.invoke(it)
    }

}

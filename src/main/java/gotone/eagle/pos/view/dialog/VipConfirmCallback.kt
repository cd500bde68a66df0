/*
 * Function object that hands a VipBean to the dialog's success callback, then dismisses that
 * dialog.
 */
package gotone.eagle.pos.view.dialog

import gotone.eagle.pos.database.VipBean

/**
 * 用户信息回传
 */
internal class VipConfirmCallback(private val dialog: CheckSmsCodeVipDialog) : (VipBean) -> Unit {
    override fun invoke(bean: VipBean) {
        dialog.success(bean)
        dialog.dismiss()
    }
}

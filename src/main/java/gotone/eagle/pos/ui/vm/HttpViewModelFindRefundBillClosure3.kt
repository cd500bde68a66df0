/*
 * Success callback for the refund-bill lookup that hands the same returned list instance to the
 * supplied handler.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.CommonRefund

internal class HttpViewModelFindRefundBillClosure3(private val success: (data: MutableList<CommonRefund>) -> Unit) :
    (MutableList<CommonRefund>) -> Unit {
    override fun invoke(it: MutableList<CommonRefund>) {
        success(it)
    }
}

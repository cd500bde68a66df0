/*
 * Receives the result of one bank card transaction for an order. An error is logged and shown in a
 * dialog whose confirm button retries the card payment with the same trade number, order and
 * amount. A success is logged and pops the fragment, while onTransSuccess only logs.
 */
package gotone.eagle.pos.ui.cashier.mix

import com.selnovel.liblog.AppLog
import com.calmeto.smartpos.TransCallback
import com.calmeto.smartpos.service.ResponseBean
import gotone.eagle.pos.base.dialog.CommonAlertDialog

class MixPayFragmentTradYee2(
    val orderId: String,
    val tradeNo: String,
    val fragment: MixPayFragment,
    val amount: String
) : TransCallback {
    override fun onError(errorCode: String, errorMsg: String) {
        AppLog.e("TAG", "[onBankPayError] orderId=[$orderId] errorCode=$errorCode errorMsg=$errorMsg")
        CommonAlertDialog.newInstance(
            "",
            "银行卡交易失败：[${tradeNo}]\n[${errorCode}：${errorMsg}]", "重新刷卡",
            "取消交易"
        )
            .setCustomOnCancelORConfirmListener(
                MixPayFragmentTradYee2OnError1(fragment, tradeNo, orderId, amount)
            )
            .show(fragment.parentFragmentManager, "doBusiness")
    }

    override fun onSuccess(bean: ResponseBean) {
        AppLog.e("TAG", "[onBankPaySuccess] orderId=[$orderId] bean=$bean")
        // Of the three callbacks, only onSuccess leaves the screen.
        fragment.pop()
    }

    override fun onTransSuccess(bean: ResponseBean) {
        AppLog.e("TAG", "[onTransSuccess] orderId=[$orderId] bean=$bean")
    }

}

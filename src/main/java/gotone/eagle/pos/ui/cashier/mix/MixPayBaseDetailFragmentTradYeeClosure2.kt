/*
 * Receives the outcome of a bank card transaction for one order. Success pops the fragment. On
 * failure, the codes are logged and a dialog is shown: confirm reruns tradYee with the same trade
 * number, order id and amount, and cancel requests a refund through refundByPayType and reports
 * the result.
 */
package gotone.eagle.pos.ui.cashier.mix

import androidx.fragment.app.DialogFragment
import com.selnovel.liblog.AppLog
import com.calmeto.smartpos.TransCallback
import com.calmeto.smartpos.service.ResponseBean
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener

internal class MixPayBaseDetailFragmentTradYeeClosure2(
    private val orderId: String,
    private val tradeNo: String,
    private val fragment: MixPayBaseDetailFragment,
    private val amount: String
) : TransCallback {
    override fun onError(errorCode: String?, errorMsg: String?) {
        AppLog.e("TAG", "[onBankPayError] orderId=[$orderId] errorCode=$errorCode errorMsg=$errorMsg")
        CommonAlertDialog.newInstance(
            "",
            "银行卡交易失败：[$tradeNo]\n[$errorCode：$errorMsg]",
            "重新刷卡",
            "取消交易"
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()

                // Passes false, the order id and mOrderFinanceId to refundByPayType. The first
                // lambda handles success, and the trailing lambda gets the failure, whose msg()
                // falls back to an empty string.
                fragment.mViewModel.refundByPayType(
                    false,
                    orderId,
                    fragment.mViewModel.mOrderFinanceId,
                    {
                        fragment.showCommonDialog(
                            "",
                            "取消成功，请重新发起收款", "确定"
                        ) {
                            fragment.pop()
                        }
                    }) {
                    fragment.showCommonDialog("取消失败", it.msg() ?: "", "确定")
                }
            }

            override fun onConfirm(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                fragment.tradYee(tradeNo, orderId,amount)
            }
        }).show(fragment.parentFragmentManager, "doBusiness")
    }

    override fun onSuccess(bean: ResponseBean) {
        AppLog.e("TAG", "[onBankPaySuccess] orderId=[$orderId] bean=$bean")
        fragment.pop()
    }

    /**
     * This callback only logs; closing the screen happens in onSuccess.
     */
    override fun onTransSuccess(bean: ResponseBean) {
        AppLog.e("TAG", "[onTransSuccess] orderId=[$orderId] bean=$bean")
    }
}

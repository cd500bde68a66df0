/*
 * Implements bank-card collection for an order: orderPay asks the shared view model to create the
 * payment, parses the returned prePayTn JSON and, for the YEE_PAY channel, hands the trade number
 * and amount to the card terminal through TradeController. Before each trade it checks that two
 * service packages are installed, offering to open the app store otherwise. A successful card
 * transaction stores the order id and a paying state in the view model. An error shows a dialog
 * that can retry the same trade with identical arguments, and a parse failure or unsupported
 * channel is reported instead of starting a trade.
 */
package gotone.eagle.pos.ui.cashier.item

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.selnovel.liblog.AppLog
import com.calmeto.smartpos.PrintController
import com.calmeto.smartpos.TradeController
import com.calmeto.smartpos.TransCallback
import com.calmeto.smartpos.service.RequestBean
import com.calmeto.smartpos.service.ResponseBean
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.OrderMixPayResponse
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.OrderStatusEnum
import org.json.JSONObject

/**
 * 描述:银行卡收款
 */
class PayBankFragment : OrderPayDetailFragment() {
    private val TAG = "PayBankFragment"

    companion object {
        fun newInstance() = PayBankFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initData() {
        // Uses the application context, which outlives this fragment.
        PrintController.getInstance().init(requireActivity().applicationContext)
    }

    fun tradYee(tradeNo: String, orderId: String, amount: String) {
        // Both checks run before every attempt, retries included; the first missing package stops
        // the trade and only its dialog is shown.
        if (!checkInstalled("com.sunmi.usdk.yeepay", "商米易宝服务")) return
        if (!checkInstalled("com.calmeto.service", "易宝SDK")) return

        TradeController.getInstance().doBusiness(
            RequestBean().apply {
                transAmount = amount
                thirdPartyTransOrderNum = tradeNo
                businessType = "1"
                businessMode = "1"
            },
            object : TransCallback {
                override fun onSuccess(bean: ResponseBean?) {
                    AppLog.e(TAG, "[onBankPaySuccess] orderId=[$orderId] bean=$bean")
                    mViewModel.apply {
                        // The state is set first, so observers of payResultOrderId already see
                        // PAYING when the id changes.
                        payResultOrderState = OrderStatusEnum.PAYING.code
                        payResultOrderId.value = orderId
                    }
                }

                // Only logged; the view model is updated in onSuccess.
                override fun onTransSuccess(bean: ResponseBean?) {
                    AppLog.e(TAG, "[onTransSuccess] orderId=[$orderId] bean=$bean")
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    AppLog.e(TAG, "[onBankPayError] orderId=[$orderId] errorCode=$errorCode errorMsg=$errorMsg")
                    CommonAlertDialog.newInstance(
                        title = "",
                        desc = "银行卡交易失败：[$tradeNo]\n[$errorCode：$errorMsg]",
                        confirm = "重新刷卡",
                        cancel = "取消交易",
                    ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismiss()
                        }

                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismiss()
                            // The retry calls tradYee again with the same trade number, order id
                            // and amount, so the package checks run once more.
                            tradYee(tradeNo, orderId, amount)
                        }
                    }).show(parentFragmentManager, "doBusiness")
                }
            }
        )
    }

    private fun checkInstalled(packageName: String, tips: String): Boolean {
        try {
            // getPackageInfo throws when the package is absent; any exception is treated as not
            // installed.
            requireContext().packageManager?.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            showCommonDialog(
                desc = "检测到当前设备未安装(${tips})，请先下载安装!",
                only = "去安装",
                onSure = {
                    AppUtils.startAppStore(requireActivity(), packageName)
                })
            return false
        }
        return true
    }

    override fun orderPay() {
        // Declared outside the callback so the catch block can still report failReason and the raw
        // prePayTn.
        var resp: OrderMixPayResponse? = null
        var prePayTn = ""
        mViewModel.orderPay(
            success = {
                try {
                    resp = it.payResult
                    // A null prePayTn falls back to an empty string, which JSONObject cannot
                    // parse, so it reaches the catch block.
                    prePayTn = resp?.prePayTn ?: ""
                    JSONObject(prePayTn).apply {
                        // getString throws if any of the three keys is missing, which also leads
                        // to the failure dialog.
                        val channelType = getString("channelType")
                        val tradeNo = getString("tradeNo")
                        val amount = getString("amount")
                        // The terminal receives the converted amount returned by parseFenToYuan,
                        // not the raw value from the JSON.
                        val iAmount = PriceUtils.parseFenToYuan(amount)
                        // Only YEE_PAY starts a card trade; every other channel just shows a
                        // not-supported toast.
                        when (channelType) {
                            "YEE_PAY" -> tradYee(tradeNo, it.orderId, iAmount)
                            "MODERN_INDUSTRY_PAY" -> ToastUtil.showToast("[金控]暂不支持！")
                            else -> ToastUtil.showToast("[$channelType]暂不支持！")
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e("银行卡支付解析失败：$prePayTn")
                    AppLog.e("银行卡支付解析失败：${e.fillInStackTrace()}")
                    showCommonDialog(
                        desc = "银行卡支付渠道解析失败："
                                + resp?.failReason
                                + " ["
                                + prePayTn
                                + "]",
                        only = "确认"
                    )
                }
            },
            error = {
                showCommonDialog(desc = it.msg(), onSure = { pop() })
            }
        )
    }
}

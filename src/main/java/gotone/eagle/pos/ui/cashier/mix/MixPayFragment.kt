/*
 * Shows and drives the mixed-payment screen for one order, where several payment records are
 * listed and further payments, cancellations or refunds can be started. Data flows from the
 * activity-scoped OrderPayViewModel: refreshPayList asks it for the order's payment result, and
 * the fragment reacts by auto-jumping, popping or updating the list. MQTT pushes for the same
 * order id, returning to the screen and finished payments all trigger that refresh. Leaving the
 * screen goes through pop, which blocks exit while the order is still paying and has records.
 * Clearing the view model's order state in onDestroyView keeps a later screen from seeing this
 * order.
 */
package gotone.eagle.pos.ui.cashier.mix

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.calmeto.smartpos.TradeController
import com.calmeto.smartpos.TransCallback
import com.calmeto.smartpos.service.RequestBean
import com.calmeto.smartpos.service.ResponseBean
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentPayMixBinding
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.home.MixPayAdapter
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SpanUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.view.dialog.BottomRoundDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog
import kotlinx.coroutines.delay
import me.yokeyword.fragmentation.base.SupportActivity

class MixPayFragment : BaseFragment<FragmentPayMixBinding>() {

    companion object {
        fun newInstance() = MixPayFragment().apply { arguments = Bundle() }
    }

    internal val mViewModel by activityViewModels<OrderPayViewModel>()
    private var willJmp2OilCard = false
    /**
     * Once true, pop skips the paying-order guard and exits directly; also set when there are no
     * payment records.
     */
    var refundSuccess = false//退款成功后返回时直接退出，不再拦截

    /**
     * isFirst is true only from initData, so the auto-jump to the oil card flow can only happen on
     * first entry.
     */
    fun refreshPayList(isFirst: Boolean = false) {
        mViewModel.queryOrderPayResult({
            MixPayFragmentRefreshPayList1(isFirst, this).invoke(it)
            //初始进入页面是否自动跳转到继续收款的界面
            if (isFirst && EagleApplication.INSTANCE.isAutoJumpPayDetail
                && mViewModel.mixPayDetailBean?.placeOrderDiscountResponse != null
            ) {
                // Oil card payment needs a logged-in member; without one, login is started for a
                // result so onFragmentResult can continue to the card list.
                if (mViewModel.member.value == null) {
                    startForResult(UserLoginFragment.newInstance(jump2OilList), jump2OilList)
                } else {
                    start(MixOilCardListFragment.newInstance())
                }
                // Returning here skips the empty-record check below, so an auto-jump never also
                // pops the screen.
                return@queryOrderPayResult
            }
            // 没有支付记录时直接返回
            if (parentFragmentManager.backStackEntryCount == 1 && mViewModel.mixPayDetailBean?.placeOrderDiscountResponse == null) {
                refundSuccess = true
                pop()
            }
        }, {
            showCommonDialog("查询支付结果失败", msg() ?: "", "确定")
        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pay_mix
    }

    override fun initData() {
        binding.ff = this
        binding.vm = mViewModel
        binding.executePendingBindings()
        refreshPayList(true)

        binding.tvCashShouldPay.text = SpanUtils(requireContext())
            .append("已实付金额：").setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_ff333333))
            .append("￥0").setForegroundColor(ContextCompat.getColor(requireContext(), R.color.c_f02017))
            .create()

        launchIo {
            // Only open pay types whose scene contains "1" are kept, and the mixed type itself is
            // excluded so it cannot be nested.
            payTypeList = UserApp.getPayTypeList().filter {
                it.paymentScene.contains("1")
                        && it.payOpen
                        && it.paymentCode != PayTypeEnum.MIX.paymentcode
            }.toMutableList()
        }

        //接收消息通知 问题订单刷新界面
        mqttVm.mqttMixPayOrderId.observe(this) {
            doggerE("mqtt  observe orderId=#" + mViewModel.mixPayOrderId + "  obse=" + it)
            // The empty check stops a cleared order id from matching an empty push.
            if (it.isNotEmpty() && it == mViewModel.mixPayOrderId) {
                refreshPayList()
            }
        }

        //继续收款
        mixPayAdapter.addOnItemChildClickListener(R.id.tv_pay_go_on) { adapter, view, position ->
            (adapter.getItem(position) as PlaceOrderDiscountResponse?)?.apply {
                // Only oil card records can be continued; every other pay type just shows a toast.
                if (payType == PayTypeEnum.Card.paymentcode) {
                    onOilCardPayClick(this)
                } else {
                    ToastUtil.showToast("暂不支持继续收款！")
                }
            }
        }
        //交易取消或退款
        mixPayAdapter.addOnItemChildClickListener(R.id.tv_item_refund) { adapter, view, position ->
            var isREfund =
                (adapter.getItem(position) as PlaceOrderDiscountResponse?)?.payStatus == PayStatusEnum.SUCCESS.code
            // A record whose status is SUCCESS is offered a refund; any other status, or a null
            // item, is offered a cancellation.
            CommonAlertDialog.newInstance(
                "", "确定要对“${(adapter.getItem(position) as PlaceOrderDiscountResponse?)?.payChannelName}”${if (isREfund) "进行退款吗？退款金额将原路返回。" else "进行取消吗？取消后请重新发起收款。"}", "确认", "取消"
            )
                .setCustomOnCancelORConfirmListener(MixPayRefundListener(this@MixPayFragment, position, isREfund))
                .show(parentFragmentManager, "sd")
        }
    }

    /**
     * Used as both request code and expected result code, so the login screen must return this
     * exact value.
     */
    private val jump2OilList = 10001
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // willJmp2OilCard makes the next onSupportVisible skip its refresh; the 500 ms delay lets
        // this screen become visible again before the card list is pushed.
        if (requestCode == jump2OilList && jump2OilList == resultCode) {
            willJmp2OilCard = true
            launchMain {
                delay(500)
                start(MixOilCardListFragment.newInstance())
            }
        }
    }

    /**
     * 选择支付方式：加油卡需先登录会员，其他方式进入支付详情
     */
    internal fun onPayTypeClick(bean: PayTypeBean?) {
        mViewModel.selectPayType = bean
        if (bean?.paymentCode == PayTypeEnum.Card.paymentcode) {
            if (mViewModel.member.value == null) {
                startForResult(UserLoginFragment.newInstance(jump2OilList), jump2OilList)
            } else {
                start(MixOilCardListFragment.newInstance())
            }
        } else {
            start(MixPayBaseDetailFragment.newInstance())
        }
    }

    private var payTypeList: MutableList<PayTypeBean> = mutableListOf()
    /**
     * Built once on first show, from whatever payTypeList holds at that moment.
     */
    private val payTypeDialog by lazy {
        BottomRoundDialog.Builder(requireActivity()) {
            onPayTypeClick(it)
        }.submitList(payTypeList)
    }

    val mixPayAdapter = MixPayAdapter()
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_mix_pay -> payTypeDialog.show()
            R.id.tv_login -> (requireActivity() as SupportActivity).start(UserLoginFragment.newInstance())
            R.id.title_back -> pop()
        }
    }

    /**
     * Shared application-wide view model; throws if the application context is not
     * EagleApplication.
     */
    val mqttVm by lazy {
        (requireActivity().applicationContext.applicationContext as? EagleApplication
            ?: throw NullPointerException("用法不对")).appViewModelProvider[MqttViewModel::class.java]
    }

    override fun onDestroyView() {
        // The activity-scoped view model outlives this view, so the order id and detail are reset
        // here and the observer removed.
        mqttVm.mqttMixPayOrderId.removeObservers(this)
        mViewModel.mixPayOrderId = ""
        mViewModel.mixPayDetailBean = null
        binding.ff=null
        binding.vm=null
        super.onDestroyView()
    }

    /**
     * Refreshes every time the screen becomes visible again, except right after login when the
     * card list is about to open.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (willJmp2OilCard) {
            willJmp2OilCard = false
            return
        }
        refreshPayList()
    }

    fun onOilCardPayClick(bean: PlaceOrderDiscountResponse) {
        // getNoSecret reports whether password-free payment applies: true pays at once, false asks
        // for the payment password first.
        mViewModel.getNoSecret {
            if (it) {
                mViewModel.orderPayV1ForOil(bean, success = OilCardPaySuccessCallback(this@MixPayFragment),
                    failed = OilCardPayErrorCallback(this@MixPayFragment))
            } else {
                val dialog = PayPasswordDialog.Builder(requireActivity())
                    .setTitle("验证支付密码")
                    .setSubTitle("")
                    .setMoney("￥")
                dialog.setListener(OilCardPayListener(this@MixPayFragment, bean)).show()
            }
        }
    }

    fun onBankPayClick(bean: PlaceOrderDiscountResponse) {
        // A successful bank payment reloads the record list; a failure shows the returned message.
        mViewModel.orderPayV1ForBank(bean, { refreshPayList() }, {
            showCommonDialog("支付失败", it, "确定")
        })
    }

    /**
     * Both service packages must be present, checked in this order; the first missing one shows an
     * install prompt and aborts the trade.
     */
    internal fun tradYee(tradeNo: String, orderId: String, amount: String) {
        //检测易宝服务是否安装
        if (!checkInstalled("com.sunmi.usdk.yeepay", "商米易宝服务")) {
            return
        }
        if (!checkInstalled("com.calmeto.service", "易宝SDK")) {
            return
        }

        val controller = TradeController.getInstance()
        val requestBean = RequestBean()//创建易宝交易请求参数Bean
        // amount is passed through as the caller's string without conversion.
        requestBean.transAmount = amount//交易金额
        requestBean.thirdPartyTransOrderNum = tradeNo//商户订单号
        requestBean.businessType = "1"//交易类型
        requestBean.businessMode = "1"//业务模式
        // The result arrives through the callback, which receives the order id, trade number and
        // amount to continue the flow.
        controller.doBusiness(requestBean, MixPayFragmentTradYee2(orderId, tradeNo, this, amount))
    }


    //检测是否安装
    private fun checkInstalled(packageName: String, tips: String): Boolean {
        // getPackageInfo throws when the package is not installed; any exception here is treated
        // as not installed.
        try {
            val packageManager =
                requireContext().packageManager
            packageManager?.getPackageInfo(packageName, 0)
            return true
        } catch (e: Exception) {
            showCommonDialog(
                desc = "检测到当前设备未安装($tips)，请先下载安装!",
                only = "去安装"
            ) { AppUtils.startAppStore(requireActivity(), packageName) }
            return false
        }
    }

    override fun pop() {
        // A count of 1 means this is the last fragment on this manager, so leaving finishes the
        // whole activity.
        val mStack = parentFragmentManager.backStackEntryCount
        if (refundSuccess) {
            if (mStack == 1) requireActivity().finish()
            else
                super.pop()
            return
        }
        // Exit is blocked while the order is PAYING and its record list is non-empty or null; only
        // an empty list lets the user leave.
        if (mViewModel.mixPayDetailBean?.orderStatus == OrderStatusEnum.PAYING.code
            && mViewModel.mixPayDetailBean?.placeOrderDiscountResponse?.isNotEmpty() != false
        ) {
            showCommonDialog(
                desc = "当前无法退出支付，必须完成订单支付，或退款，才能退出。",
                onSure = { }
            )
            return
        }
        if (mStack == 1) requireActivity().finish()
        else
            super.pop()
    }
}

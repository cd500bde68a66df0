/*
 * Runs the card recharge payment screen: the operator enters an amount on an on-screen numeric
 * keypad, picks a payment type and a staff member, and starts the matching payment flow. The
 * activity-scoped OrderPayViewModel holds the state that survives this screen, namely the selected
 * pay type, the selected employee, the order amount and the recharge result order id. Confirming
 * an amount or picking a pay type calls refreshDiscount, which loads the gift amount, points and
 * coupons for the recharge. The pay button checks that an employee and a pay type are set, in that
 * order, then branches by payment code. The bank card branch parses a prepay JSON and hands a
 * YEE_PAY trade to the card SDK through tradYee.
 */
package gotone.eagle.pos.ui.card.recharge

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.selnovel.liblog.AppLog
import com.calmeto.smartpos.TradeController
import com.calmeto.smartpos.TransCallback
import com.calmeto.smartpos.service.RequestBean
import com.calmeto.smartpos.service.ResponseBean
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseScanFragment
import gotone.eagle.pos.database.EmployeeConfig
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentRechargePayBinding
import gotone.eagle.pos.ui.card.recharge.pay.RechargeOtherFragment
import gotone.eagle.pos.ui.home.RechargePayTypeAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.NumberInputFilter
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.SpanUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.RechargeCoupon
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.move2end
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.EmployeeSelectDialog
import gotone.eagle.pos.view.dialog.RechargeCouponDialog
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import me.yokeyword.fragmentation.base.SupportActivity
import org.json.JSONObject

class RechargePayFragment : BaseScanFragment<FragmentRechargePayBinding>() {

    /**
     * Launch mode read from the "type" argument in initData; 1 shows clickRight, and 2 makes pop
     * also finish the host activity.
     */
    private var mType: Int = 1

    internal val mViewModel: OrderPayViewModel by activityViewModels()
    val mPayTypeAdapter: RechargePayTypeAdapter = RechargePayTypeAdapter()

    val employeeConfig: MutableLiveData<EmployeeConfig> = UserApp.getEmployeeConfig()
    private val employeeList: MutableLiveData<List<EmployeeData>> = UserApp.getEmployeeList()
    /**
     * Built once on first use; before building it clears every employee's select flag, and it
     * captures the employee list as it is at that moment.
     */
    private val employeeDialog: EmployeeSelectDialog.Builder by lazy {
        employeeList.value?.forEach {
            it.select = false
        }
        EmployeeSelectDialog.Builder(
            requireActivity(),
            RechargePayFragmentEmployeeDialogClosure2x2(this),
        ).submitList(employeeList.value)
    }

    private val couponDialog: RechargeCouponDialog.Builder by lazy {
        RechargeCouponDialog.Builder(requireActivity())
    }
    /**
     * Keeps only pay types whose paymentScene contains "2"; loadPayTypeData trims this list and
     * initView marks which entry is chosen.
     */
    private var mPayTypeList: MutableList<PayTypeBean> =
        UserApp.getPayTypeList().filter { it.paymentScene.contains("2") }.toMutableList()
    /**
     * Maximum number of entries shown in the pay type grid, counting the "更多" entry; tapping an
     * item with an empty paymentCode raises it to 100 so the full list is shown.
     */
    private var showTypeCount: Int = 6
    override fun layoutId(): Int = R.layout.fragment_recharge_pay
    override fun onScanCode(code: String) {
        mViewModel.rechargeOrder(code, { showCommonDialog("", msg()) })
    }

    override fun initView() {
        super.initView()
        // Restores the highlight from the view model's existing selectPayType, so a selection made
        // earlier in the same activity stays visible.
        mPayTypeList.forEach {
            it.choose = mViewModel.selectPayType?.paymentCode == it.paymentCode
        }
        loadPayTypeData()
        refreshDiscount()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        childrenBackPressByParent = true
        binding.apply {
            include.commonTitle.text = "充值"
            // Missing arguments fall back to type 1, the same default that newInstance uses.
            mType = arguments?.getInt("type", 1) ?: 1
            ff = this@RechargePayFragment
            vm = mViewModel
            executePendingBindings()

            // NumberInputFilter caps the value at 999_999, and LengthFilter caps the text at 10
            // characters.
            tvInputMoney.filters = arrayOf(
                NumberInputFilter(999_999L),
                InputFilter.LengthFilter(10)
            )
            initCustomKeyboardClickEventList(keyView.root, tvInputMoney)
            clickRight.VisGone(mType == 1)
            tvCardNo.text = "${mViewModel.getRechargeCard()?.getCardTypeNoShow()}/${mViewModel.getRechargeCard()?.getCarsNoShow()}"
            tvCardTypeName.text = mViewModel.getRechargeCard()?.cardName.toString()

            mPayTypeAdapter.setOnItemClickListener { _, _, position ->
                val data: PayTypeBean? = mPayTypeAdapter.getItem(position)
                // An item with an empty paymentCode is handled as the expander: the grid is
                // reloaded without that item being selected.
                if (data?.paymentCode == "") {
                    showTypeCount = 100
                    loadPayTypeData()
                    return@setOnItemClickListener
                }
                // Single selection: every flag is cleared before the tapped item is marked and
                // stored in the view model.
                mPayTypeAdapter.items.forEach {
                    it.choose = false
                }
                data?.choose = true
                mViewModel.selectPayType = data
                mPayTypeAdapter.notifyDataSetChanged()

                // A missing or unparsable amount becomes 0.01, which fails the check below. For
                // example, "0.5" shows the toast and skips refreshDiscount, but the pay type stays
                // selected.
                val amount = mViewModel.totalOrderAmount.value?.toDoubleOrNull() ?: 0.01
                if (1.0 > amount) {
                    ToastUtil.showToast("请输入充值金额！")
                    return@setOnItemClickListener
                }
                refreshDiscount()
            }
            clickEmployee.setOnClickListener {
                employeeDialog.show()
            }
            // When employee choice is not switched on for recharge, the logged-in user is wrapped
            // as a selected EmployeeData, so onPayTypeClick never opens the employee dialog; the
            // !! throws if there is no saved user.
            if (employeeConfig.value?.switchRecharge != true) {
                mViewModel.mSelectEmployee.value = UserApp.getSaveUser()!!.let {
                    EmployeeData(it.admin, "", mutableListOf(), "", "", mutableListOf(), "", "", 0, it.merchantUserId.toString(), it.name, true)
                }
            }
            btnRecharge.singleClick {
                onPayTypeClick()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDiscount() {
        // The first lambda runs with the activity data and the second runs on failure. Both
        // lambdas reset the gift, points and more-coupons views, so stale values never remain from
        // an earlier amount.
        mViewModel.rechargeActivityList({
            // Coupons and plain discount strings are merged into one list; each discount string is
            // wrapped as a RechargeCoupon that has only a name.
            val activity = it.couponsList.toMutableList()
            it.discountList.forEach { item ->
                activity.add(RechargeCoupon().apply {
                    couponName = item
                })
            }

            binding.tvGift.text = SpanUtils(requireContext())
                .append("赠送金额：")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                .append("${it.cashBack ?: "-" }")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.c_f02017))
                .setBold()
                .create()
            binding.tvJifen.text = SpanUtils(requireContext())
                .append("赠送积分：")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                .append("${if (it.integral != "0") it.integral else "-" }")
                .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.c_f02017))
                .setBold()
                .create()

            // The coupon dialog only gets a new list when there is something to show, and the
            // "more" entry is hidden otherwise.
            if (activity.isNotEmpty()) {
                binding.clickMore.visible()
                couponDialog.submitList(activity)
            } else {
                binding.clickMore.gone()
            }
            // Hides the keypad after a successful load.
            binding.keyView.root.gone()
        }, {
            binding.clickMore.gone()
            binding.tvGift.text = "赠送金额：-"
            binding.tvJifen.text = "赠送积分：-"
        })
    }

    fun showCouponDialog() {
        // The dialog only opens when the last successful refreshDiscount submitted coupons.
        if (couponDialog.getDataList() > 0) {
            couponDialog.show()
        }
    }

    private fun loadPayTypeData() {
        // Example: with 8 pay types and a count of 6, the first 5 types plus a "更多" entry are
        // shown. Once the count is 100, 8 does not exceed it, so the else branch shows them all.
        if (mPayTypeList.size > showTypeCount) {
            val list = mPayTypeList.subList(0, showTypeCount - 1)
            val morePayType = PayTypeBean().apply {
                paymentName = "更多"
            }
            list.add(morePayType)
            mPayTypeAdapter.submitList(list)
        } else {
            // Runs the filter in RechargePayFragmentLoadPayTypeDataClosure2 over mPayTypeList
            // before the whole list is submitted.
            mPayTypeList.removeAll(RechargePayFragmentLoadPayTypeDataClosure2)
            mPayTypeAdapter.submitList(mPayTypeList)
        }
    }

    private fun onPayTypeClick() {
        // The employee is checked before the pay type, so with neither set the employee dialog
        // opens first.
        if (mViewModel.mSelectEmployee.value == null) {
            employeeDialog.show()
            return
        }
        if (mViewModel.selectPayType == null) {
            ToastUtil.showToast("请选择支付方式！")
            return
        }
        when (mViewModel.selectPayType?.paymentCode) {
            PayTypeEnum.Cash.paymentcode -> {
                //跳转其他支付方式
                (requireActivity() as SupportActivity).start(RechargeOtherFragment.newInstance())
            }
            PayTypeEnum.MobilPay.paymentcode -> {
                //跳转原生商米扫码
                openCapture()
            }
            PayTypeEnum.Bank.paymentcode -> {
                //请求开单预下单并返回预订单号和金额,调收银机sdk刷卡
                mViewModel.rechargeOrder("", {
                    showCommonDialog("", msg())
                }, { rechargeResult ->
                    try {
                        val res = rechargeResult.payResponse
                        // prePayTn must be JSON holding channelType, tradeNo and amount. A
                        // non-JSON value or a missing key throws into the catch below, which shows
                        // the raw prePayTn.
                        val jsonObject = JSONObject(res.prePayTn)
                        val channelType = jsonObject.getString("channelType")
                        val tradeNo = jsonObject.getString("tradeNo")
                        val amount = jsonObject.getString("amount")
                        // The amount arrives in fen and is converted to yuan, the unit that
                        // tradYee's RequestBean uses.
                        val money = PriceUtils.parseFenToYuan(amount)
                        // Only YEE_PAY goes on to card swiping; any other channel just shows a
                        // toast, and the order stays created.
                        when (channelType) {
                            "YEE_PAY" -> {
                                tradYee(tradeNo, rechargeResult.orderId, money)
                            }
                            "MODERN_INDUSTRY_PAY" -> {
                                ToastUtil.showToast("[金控]暂不支持！")
                            }
                            else -> {
                                ToastUtil.showToast("[$channelType]暂不支持！")
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.e("银行卡支付解析失败：${rechargeResult.payResponse.prePayTn}")
                        AppLog.e("银行卡支付解析失败：${e.fillInStackTrace()}")
                        showCommonDialog("", "银行卡支付渠道解析失败：[${rechargeResult.payResponse.prePayTn}]", "确认")
                    }
                })
            }
            PayTypeEnum.Custom.paymentcode -> {
                //请求开单预下单并下单
                mViewModel.rechargeOrder("", {
                    showCommonDialog("", msg())
                })
            }
            else -> {
                ToastUtil.showToast("支付方式脏数据！")
            }
        }
    }

    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        //一键充值处理
        val topBar: LinearLayout = rootView.findViewById(R.id.layout_top_btn)
        // Quick recharge buttons come from a comma-separated config value; with 1 to 4 entries,
        // child i of the top bar shows amount i. For example, "100,200,500" fills three buttons.
        UserApp.getCashierConfig().value?.quickRechargeAmount?.split(",")?.let { amountQ ->
            if (amountQ.size in 1..4) {
                topBar.visible()
                amountQ.forEachIndexed { i, s ->
                    val tvA = topBar[i]
                    tvA.visible()
                    (tvA as? TextView)?.text = s
                    tvA.setOnClickListener {
                        // Tapping a quick amount fills the first field, moves the cursor to the
                        // end, hides the keypad and runs the same check as the confirm key.
                        et.firstOrNull()?.setText(s)
                        et.firstOrNull()?.let { it.move2end() }
                        rootView.gone()
                        onConfirm()
                    }
                }
            }
        }

        //控制输入框焦点
        et.forEach { editText: EditText ->
            editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    rootView.visible()
                    hideSoftInput()
                }
            }
            editText.setOnClickListener {
                rootView.visible()
                hideSoftInput()
            }
            editText.showSoftInputOnFocus = false
        }
        // Holds the ten digit key views tv_0 to tv_9, which are found by resource name in the loop
        // below.
        val tv = arrayOfNulls<TextView>(10)
        et.firstOrNull()?.requestFocus()

        //数字点击监听
        val numberClick = OnClickListener { view ->
            if (view != null) {
                val text: String = (view as TextView)
                    .text
                    .toString()
                // Digits and the point go into whichever passed field has focus, at its cursor's
                // end position; nothing happens if none of them is focused.
                val focusView = et.find { editText ->
                    editText.isFocused
                }
                focusView?.text?.insert(focusView.selectionEnd, text)
            }
        }

        //给数字注册点击监听
        for (i in 0..9) {
            val idString = String.format("tv_%d", i)
            // getIdentifier looks the id up by name, so each layout used as rootView must define
            // tv_0 to tv_9; a missing id makes the !! below throw.
            tv[i] = rootView.findViewById(resources.getIdentifier(idString, "id", requireActivity().packageName))
            tv[i]!!.setOnClickListener(numberClick)
        }
        // 给小数点注册点击事件
        val tvPoint: View? = rootView.findViewById(resources.getIdentifier("tv_point", "id", requireActivity().packageName))
        // The decimal point key is optional in the layout, unlike the digit keys.
        if (tvPoint != null) (tvPoint as TextView).setOnClickListener(numberClick)
        //删除键的事件监听
        val llDel = rootView.findViewById<View>(R.id.ll_del)
        llDel.setOnClickListener {
            val focusView = et.find { editText -> editText.isFocused }
            // Deletes the character before the cursor; with the cursor at 0, or no focused field,
            // nothing is removed.
            val index = focusView?.selectionStart ?: 0
            val editable = focusView?.text
            if (index - 1 >= 0 && editable != null) {
                editable.delete(index - 1, index)
            }
        }
        //确定键的事件监听
        val tvConfirm = rootView.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            // With several fields, confirm moves focus to the next field while it is empty and
            // otherwise confirms. This screen passes only tvInputMoney, so it always confirms
            // directly.
            if (et.size > 1) {
                val index = et.indexOfFirst {
                    it.isFocused
                }
                if (index < et.size - 1) {
                    if (et[index + 1].text.isNullOrEmpty()) {
                        et[index + 1].requestFocus()
                    } else {
                        onConfirm()
                    }
                } else {
                    onConfirm()
                }
            } else {
                onConfirm()
            }
        }
    }

    private fun onConfirm() {
        // A missing or unparsable amount counts as 0 and only shows the toast, leaving the keypad
        // open.
        val payMoney = mViewModel.totalOrderAmount.value?.toDoubleOrNull() ?: 0.0
        if (payMoney > 0) {
            binding.keyView.root.gone()
            refreshDiscount()
        } else {
            ToastUtil.showToast("请输入充值金额！")
        }
    }

    override fun pop() {
        // In mode 2 the host activity is finished; super.pop still runs afterwards.
        if (mType == 2) {
            requireActivity().finish()
        }
        super.pop()
    }

    internal fun tradYee(tradeNo: String, orderId: String, money: String) {
        // Both services must be installed; each failed check already shows an install prompt, so
        // the method just returns.
        if (!checkInstalled("com.sunmi.usdk.yeepay", "商米易宝服务")) {
            return
        }
        if (!checkInstalled("com.calmeto.service", "易宝SDK")) {
            return
        }
        val tradeController = TradeController.getInstance()
        val requestBean = RequestBean()
        requestBean.transAmount = money //yuan
        requestBean.thirdPartyTransOrderNum = tradeNo
        // Fixed business type and mode values are sent with every card trade started here.
        requestBean.businessType = "1"
        requestBean.businessMode = "1"
        tradeController.doBusiness(requestBean, object : TransCallback {
            override fun onError(errorCode: String, errorMsg: String) {
                AppLog.e(TAG, "[onBankPayError] orderId=[$orderId] errorCode=$errorCode errorMsg=$errorMsg")
                val dialog = CommonAlertDialog.newInstance(
                    "", "银行卡交易失败：[$tradeNo]\n[$errorCode：$errorMsg]",
                    "重新刷卡", "取消交易"
                )
                // The dialog offers to swipe again or cancel the trade;
                // RechargePayFragmentTradYeeOnErrorClosure2x1 receives the trade number, order id
                // and amount it needs to act on that choice.
                dialog.setCustomOnCancelORConfirmListener(RechargePayFragmentTradYeeOnErrorClosure2x1(this@RechargePayFragment, tradeNo, orderId, money))
                dialog.show(parentFragmentManager, "doBusiness")
            }

            override fun onSuccess(bean: ResponseBean) {
                AppLog.e(TAG, "[onBankPaySuccess] orderId=[$orderId] bean=$bean")
                //支付成功
                mViewModel.rechargeResultOrderId.value = orderId
            }

            override fun onTransSuccess(bean: ResponseBean) {
                AppLog.e(TAG, "[onTransSuccess] orderId=[$orderId] bean=$bean")
            }
        })
    }

    private fun checkInstalled(packageName: String, tips: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leads to the catch branch and its install prompt.
            requireContext().packageManager?.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            // The confirm button opens the app store page for the missing package.
            showCommonDialog("", "检测到当前设备未安装(${tips})，请先下载安装!", "去安装") {
                AppUtils.startAppStore(requireActivity(), packageName)
            }
            false
        }
    }

    companion object {
        /**
         * The type is read back in initData from the arguments, and the default of 1 matches the
         * fallback used there.
         */
        fun newInstance(type: Int = 1): RechargePayFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = RechargePayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val TAG = "RechargePayFragment"
}

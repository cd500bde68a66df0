/*
 * Runs one leg of a two-payment mixed checkout and keeps its amount, discount rows and payment
 * call in step with the activity-scoped OrderPayViewModel it shares with other fragments. initView
 * reads the view model's pay count to decide the mode. With no earlier payment, the amount is
 * typed on a custom keypad; otherwise it is locked as the last leg. A confirmed amount lives in
 * mixPayInput1 and is sent to refreshDiscountMix, whose success callback rebuilds the adapter rows
 * through refreshDiscount. The pay button routes by the selected pay type to a camera scan, a
 * bank-card channel parsed from prePayTn, or a plain orderPayV1 call, and pop refreshes
 * MixPayFragment before leaving.
 */
package gotone.eagle.pos.ui.cashier.mix

import android.Manifest
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.selnovel.liblog.AppLog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.calmeto.smartpos.TradeController
import com.calmeto.smartpos.service.RequestBean
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.Discount
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentPayMixDetailBinding
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.cashier.pay.CaptureScanFragment
import gotone.eagle.pos.ui.home.MixPayDiscountDecAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.DoubleInputFilter
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.visible
import me.yokeyword.fragmentation.base.SupportActivity
import org.json.JSONObject

class MixPayBaseDetailFragment : BaseFragment<FragmentPayMixDetailBinding>() {

    companion object {
        fun newInstance() = MixPayBaseDetailFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Set once in initView: true when the view model already counts one payment, so this screen is
     * the second leg, its amount is locked and discount refreshes ask for fullPay.
     */
    var isLastPay = false
    /**
     * Taken from the activity, so member, discount, pay type and order totals are the same objects
     * the login and scan screens change.
     */
    internal val mViewModel: OrderPayViewModel by activityViewModels()

    /**
     * Receives the rows built by refreshDiscount via submitList.
     */
    val mixPayAdapter = MixPayDiscountDecAdapter()

    /**
     * 混合支付第一笔的金额
     */
    val mixPayInput1 = MutableLiveData("")

    /**
     * Order total as text, shown in the first-leg hint row and in the range message of onConfirm.
     */
    var maxInput = ""
    override fun layoutId() = R.layout.fragment_pay_mix_detail

    override fun initView() {
        // Handing the fragment and view model to the binding lets the layout read mixPayInput1 and
        // call onViewClick.
        binding.ff = this
        binding.vm = mViewModel
        binding.executePendingBindings()
        // Shows the leg number: a pay count of 0 shows 1, a count of 1 shows 2.
        binding.tvLeft.text = "${(mViewModel.getPayCount() + 1)}"
        binding.textView57.text = "第${mViewModel.getPayCount() + 1}笔"
        // Pay count 0 gives the editable first leg; pay count 1 gives the locked last leg.
        isLastPay = mViewModel.getPayCount() == 1
        if (!isLastPay) {
            //初始化自定义键盘EditText点击事件
            initCustomKeyboardClickEventList(
                rootView = binding.keyView.root,
                binding.tvInputMoney
            )
        } else {
            // The last leg pays the remainder, so typing is blocked here and the keypad is never
            // wired.
            binding.tvInputMoney.isEnabled = false
            if (mViewModel.member.value == null) {
                //如果没会员，金额默认为当前应付，而非使用余额
                binding.tvInputMoney.setText(mViewModel.mixPayDetailBean?.getNeedPayAmountStr())
            }
        }

        maxInput = mViewModel.totalOrderAmount.value.toString()
        if (!isLastPay) {
            // Input is capped at the order total and at 10 characters, and applies only to the
            // editable first leg.
            binding.tvInputMoney.filters =
                arrayOf(
                    DoubleInputFilter(PriceUtils.getDoubleValue(mViewModel.totalOrderAmount.value)),
                    InputFilter.LengthFilter(10)
                )
        }
        // Draws the rows from current view-model values before any refresh has returned.
        refreshDiscount()

        // Fires when a member is set, for example after UserLoginFragment; it asks for the maximum
        // input with a zero amount and leaves the result to the two callback objects.
        mViewModel.member.observe(this) {
            if (it != null) {
                mViewModel.refreshDiscountMix(
                    payAmount = "0",
                    fullPay = false,
                    getMaxInput = true,
                    success = MixPayBaseDetailFragmentInitViewClosure2x1(this),
                    error = MixPayBaseDetailFragmentInitViewClosure2x2(this)
                )
            }
        }
        mViewModel.mixPayItemError.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Any non-empty error message from a payment item is shown in a dialog.
                showCommonDialog("支付失败", it, "确定", MixPayBaseDetailFragmentInitViewClosure3x1(this))
            }
        }
    }

    /**
     * Rows with customDataType 1 are text-only lines, while coupon rows carry a name and an amount
     * instead; the list is rebuilt from scratch on every call.
     */
    private fun refreshDiscount() {
        val list = mutableListOf<Discount>()
        // First leg: shows the limit and order total, then the discount details only once an
        // amount has been entered.
        if (mViewModel.getPayCount() == 0) {
            val discount = Discount()
            discount.customDataType = 1
            discount.discountDesc = "第一笔最大输入金额：¥$maxInput"
            list.add(discount)

            val discount1 = Discount()
            discount1.customDataType = 1  // 订单金额
            discount1.discountDesc = "订单金额：¥${mViewModel.totalOrderAmount.value}"
            list.add(discount1)

            if (mixPayInput1.value.isNullOrEmpty().not()) {
                val discount2 = Discount()
                discount2.customDataType = 1
                discount2.discountDesc = "第一笔优惠：¥${mViewModel.mLiveDataDiscount.value?.discountAmount}"
                list.add(discount2)
            }
            if (mixPayInput1.value.isNullOrEmpty().not()) {
                list.addAll(mViewModel.mLiveDataDiscount.value?.discounts ?: mutableListOf())
            }
            // A coupon row is added only when an amount exists and the discount response names a
            // coupon.
            if (mixPayInput1.value.isNullOrEmpty().not()
                && mViewModel.mLiveDataDiscount.value?.couponName.isNullOrEmpty().not()
            ) {
                //优惠券
                val discount2 = Discount()
                discount2.discountDesc = mViewModel.mLiveDataDiscount.value?.couponName ?: ""
                discount2.discountAmount =
                    mViewModel.mLiveDataDiscount.value?.couponDiscountAmount ?: ""
                list.add(discount2)
            }
        } else {
            // Second leg: shows order total, amount due, discount, then what the first successful
            // payment paid and saved.
            val discount = Discount()
            discount.customDataType = 1  // 订单金额
            discount.discountDesc = "订单金额：¥${mViewModel.totalOrderAmount.value}"
            list.add(discount)

            val discount1 = Discount()
            discount1.customDataType = 1
            // Without a member, the amount due comes from the order's need-pay amount instead of
            // the refreshed discount result.
            discount1.discountDesc = if (mViewModel.member.value == null) {
                //如果没选会员，返回默认下单
                "第二笔应付金额：¥${mViewModel.mixPayDetailBean?.getNeedPayAmountStr()}"
            } else {
                "第二笔应付金额：¥${mViewModel.mLiveDataDiscount.value?.payableAmount}"
            }
            list.add(discount1)

            val discount2 = Discount()
            discount2.customDataType = 1
            // An empty or missing discount amount is shown as ¥0.
            val needPayStr =
                if (mViewModel.mLiveDataDiscount.value?.discountAmount.isNullOrEmpty()) {
                    "第二笔优惠金额：¥0"
                } else {
                    "第二笔优惠金额：¥${mViewModel.mLiveDataDiscount.value?.discountAmount}"
                }
            discount2.discountDesc = needPayStr
            list.add(discount2)
            if (mixPayInput1.value.isNullOrEmpty().not()) {
                list.addAll(mViewModel.mLiveDataDiscount.value?.discounts ?: mutableListOf())
            }
            if (mViewModel.mLiveDataDiscount.value?.couponName.isNullOrEmpty().not()) {
                //优惠券
                val discount3 = Discount()
                discount3.discountDesc = mViewModel.mLiveDataDiscount.value?.couponName ?: ""
                discount3.discountAmount =
                    mViewModel.mLiveDataDiscount.value?.couponDiscountAmount ?: ""
                list.add(discount3)
            }

            // Takes the first placed-order record whose payStatus matches SUCCESS, that is the
            // finished first leg.
            val currentFinanceInfo = mViewModel.mixPayDetailBean?.placeOrderDiscountResponse
                ?.firstOrNull { it.payStatus == PayStatusEnum.SUCCESS.code }
            val discount3 = Discount()
            discount3.customDataType = 1
            discount3.discountDesc = "第一笔支付金额：¥${currentFinanceInfo?.payableAmount}"
            list.add(discount3)
            val discount4 = Discount()
            discount4.customDataType = 1
            discount4.discountDesc = "第一笔优惠：¥${currentFinanceInfo?.hqtDiscountAmount}"
            list.add(discount4)
        }
        // Replaces the whole adapter content with the new rows.
        mixPayAdapter.submitList(list)
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.title_back -> {
                pop()
            }
            R.id.tv_login -> {
                (requireActivity() as SupportActivity).start(UserLoginFragment.newInstance())
            }
            R.id.btn_mix_pay -> {
                // A null value skips this check because null?.isEmpty() is not true; it then
                // becomes 0.0 below.
                val amountStr = mixPayInput1.value
                if (amountStr?.isEmpty() == true) {
                    ToastUtil.showToast("请输入正确的金额！")
                    return
                }
                // Text that is not a number, such as ".", also becomes 0.0, and a zero amount goes
                // straight to the default order call.
                val amount = amountStr?.toDoubleOrNull() ?: 0.0
                if (amount == 0.0) {
                    orderPayDefault()
                    return
                }
                val type = mViewModel.selectPayType
                // Scanning a customer code needs the camera, so permission is requested before the
                // scan screen opens.
                if (type?.paymentCode == PayTypeEnum.MobilPay.paymentcode) {
                    //聚合支付扫描一笔支付
                    XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)// 申请单个权限
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>, all: Boolean
                            ) {
                                // all is false when only part of the requested permissions was
                                // granted; the scan screen is not opened then.
                                if (!all) {
                                    ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                                } else {
                                    (requireActivity() as SupportActivity).start(
                                        CaptureScanFragment.newInstance(
                                            true,
                                            MixPayBaseDetailFragmentOnViewClickOnGrantedClosure1x1(this@MixPayBaseDetailFragment)
                                        )
                                    )
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>, never: Boolean
                            ) {
                                // never means the user blocked further prompts, so the system
                                // permission page is opened instead.
                                if (never) {
                                    XXPermissions.startPermissionActivity(
                                        AppUtils.context, permissions
                                    )
                                } else {
                                    ToastUtil.showToast("获取权限失败，请手动设置")
                                }
                            }
                        })
                } else if (type?.paymentCode == PayTypeEnum.Bank.paymentcode) {
                    //商米银行卡支付
                    mViewModel.orderPayV1(mixPayInput1.value ?: "",
                        success = { response ->
                            val payResult = response.payResult
                            try {
                                // prePayTn must be JSON with channelType, tradeNo and amount;
                                // amount is in fen and is converted to yuan before it is handed
                                // on.
                                val preTN = JSONObject(payResult.prePayTn)
                                val channelType = preTN.getString("channelType")
                                val tradeNo = preTN.getString("tradeNo")
                                val mAmount = preTN.getString("amount")
                                val yuanAmount = PriceUtils.parseFenToYuan(mAmount)
                                // Only the YEE_PAY channel starts a card transaction; every other
                                // channel just shows a toast.
                                when (channelType) {
                                    "YEE_PAY" -> {
                                        tradYee(tradeNo, response.orderId, yuanAmount)
                                    }
                                    "MODERN_INDUSTRY_PAY" -> {
                                        //todo 金控
                                        ToastUtil.showToast("[金控]暂不支持！")
                                    }
                                    else -> {
                                        ToastUtil.showToast("[${channelType}]暂不支持！")
                                    }
                                }
                            } catch (e: Exception) {
                                // A missing key or malformed JSON lands here: the raw text is
                                // logged and shown in a dialog.
                                AppLog.e("银行卡支付解析失败：${payResult.prePayTn}")
                                AppLog.e("银行卡支付解析失败：${e.fillInStackTrace()}")
                                showCommonDialog(
                                    desc = "银行卡支付渠道解析失败：[${payResult.prePayTn}]",
                                    only = "确认"
                                )
                            }
                        }
                    )
                } else {
                    orderPayDefault()
                }
            }
        }
    }

    private fun orderPayDefault() {
        // The screen closes only when payResult.success is true; on failure it stays open for
        // another try.
        mViewModel.orderPayV1(mixPayInput1.value ?: "",
            success = { response ->
                if (response.payResult.success) {
                    pop()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Clears the finance id and unbinds so the binding holds no reference to the fragment or
        // view model after the view is gone.
        mViewModel.mOrderFinanceId = ""
        binding.ff = null
        binding.vm = null
        super.onDestroyView()
    }

    /**
     * Runs again when returning from login or scan, so discounts are recomputed for the current
     * amount.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        //重新刷新优惠
        mViewModel.refreshDiscountMix(
            payAmount = mixPayInput1.value,
            fullPay = isLastPay,
            success = {
                if (isLastPay) mixPayInput1.value = mViewModel.mLiveDataDiscount.value?.payAmount ?: ""
                refreshDiscount()
            }
        )
    }

    /**
     * Called from the keypad confirm key; a null, zero or negative amount such as "0" is rejected
     * with the allowed range.
     */
    private fun onConfirm() {
        val amount = mixPayInput1.value?.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            ToastUtil.showToast("只能输入0.01-${maxInput}之间的金额")
            return
        }
        //确认刷新
        gone(binding.keyView.root)
        // The keypad is hidden first; on error the amount is cleared, so refreshDiscount then
        // leaves out the first-leg discount rows.
        mViewModel.refreshDiscountMix(
            payAmount = mixPayInput1.value,
            fullPay = isLastPay,
            success = {
                if (isLastPay) mixPayInput1.value =
                    mViewModel.mLiveDataDiscount.value?.payAmount ?: ""
                refreshDiscount()
            },
            error = { mixPayInput1.value = "" }
        )
    }

    /**
     * 自定义键盘点击事件
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        // Each field suppresses the system keyboard and shows the custom keypad on focus or click
        // instead.
        et.forEach { text ->
            text.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    visible(rootView)
                    hideSoftInput()
                }
            }
            text.setOnClickListener {
                visible(rootView)
                hideSoftInput()
            }
            text.showSoftInputOnFocus = false
        }
        // Focusing the first field at once opens the keypad on entry.
        et.firstOrNull()?.requestFocus()
        // Digit keys are found by the ids tv_0 to tv_9; the !! below means all ten must exist in
        // the keypad layout.
        val textViews = arrayOfNulls<TextView>(10)
        val listener = View.OnClickListener { v ->
            if (v != null) {
                val textViewStr = (v as TextView).text.toString()
                val focused = et.firstOrNull { it.isFocused }
                // The key's text is inserted at the cursor of whichever field has focus; with none
                // focused nothing happens.
                focused?.text?.insert(focused.selectionEnd, textViewStr)
            }
        }
        for (i in textViews.indices) {
            val tvId = String.format("tv_%d", i)
            textViews[i] = rootView.findViewById(
                resources.getIdentifier(tvId, "id", requireActivity().packageName)
            )
            textViews[i]!!.setOnClickListener(listener)
        }
        // The decimal point key is optional, so a missing view is ignored.
        val textView = rootView.findViewById<TextView>(resources.getIdentifier("tv_point", "id", requireActivity().packageName))
        textView?.setOnClickListener(listener)
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener {
            val focused = et.firstOrNull { it.isFocused }
            val index = focused?.selectionStart ?: 0
            val editable = focused?.text
            // Removes the character before the cursor; at position 0 nothing is deleted.
            if (index - 1 >= 0) {
                editable?.delete(index - 1, index)
            }
        }
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // With several fields, confirm first moves focus to an empty next field; this screen
            // passes one field, so it goes straight to onConfirm.
            if (et.size > 1) {
                val currentIndex = et.indexOfFirst { it.isFocused }
                if (currentIndex < et.size - 1) {
                    val text = et[currentIndex + 1].text
                    if (text.isNullOrEmpty()) {
                        et[currentIndex + 1].requestFocus()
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

    override fun pop() {
        // Refreshes the parent pay list before leaving so it shows the leg just paid.
        findFragment(MixPayFragment::class.java)?.refreshPayList()
        super.pop()
    }

    internal fun tradYee(tradeNo: String, orderId: String, amount: String) {
        // Both service packages must be installed, otherwise an install dialog is shown and no
        // transaction starts.
        if (!checkInstalled("com.sunmi.usdk.yeepay", "商米易宝服务")) {
            return
        }
        if (!checkInstalled("com.calmeto.service", "易宝SDK")) {
            return
        }
        // Sends the yuan amount and channel trade number as a business request; the callback
        // object gets the order id, trade number and amount to handle the result.
        TradeController.getInstance().doBusiness(
            RequestBean().apply {
                transAmount = amount
                thirdPartyTransOrderNum = tradeNo
                businessType = "1"
                businessMode = "1"
            },
            MixPayBaseDetailFragmentTradYeeClosure2(orderId, tradeNo, this, amount)
        )
    }

    private fun checkInstalled(packageName: String, tips: String): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, which the catch turns into false
            // plus an app-store prompt.
            requireContext().packageManager?.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) { //包名错误或者未安装指定包都抛异常
            showCommonDialog(desc = "检测到当前设备未安装($tips)，请先下载安装!", only = "去安装") {
                AppUtils.startAppStore(requireActivity(), packageName)
            }
            false
        }
    }
}

/*
 * Drives the cashier payment screen: the clerk enters an amount on an on-screen keypad or with
 * quick-amount buttons, sees goods, pump and discount details, and picks a payment method that
 * opens the matching payment screen. State lives in the activity-scoped OrderPayViewModel, and the
 * observers here read it to recompute the order total and to choose between the pay-type grid and
 * a zero-amount pay button. Each time the screen becomes visible, the pay types are reloaded off
 * the main thread. When more than four remain, they are folded into three tabs plus a "更多" tab
 * whose overflow opens a bottom dialog. Card payment without a logged-in member goes through a
 * login screen first, and its result then opens the oil card list.
 */
package gotone.eagle.pos.ui.cashier.pay

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseScanFragment
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentOrderPayBinding
import gotone.eagle.pos.ui.cashier.CouponRootFragment
import gotone.eagle.pos.ui.cashier.TabPayChangeFragment
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.cashier.item.PayBankFragment
import gotone.eagle.pos.ui.cashier.item.PayCashFragment
import gotone.eagle.pos.ui.cashier.item.PayOtherFragment
import gotone.eagle.pos.ui.cashier.mix.MixPayFragment
import gotone.eagle.pos.ui.home.CashierMoneyBtnAdapter
import gotone.eagle.pos.ui.home.CashierPayTypeAdapter
import gotone.eagle.pos.ui.home.PayShopGoodAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.DoubleInputFilter
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.move2end
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.BottomRoundDialog
import gotone.eagle.pos.view.dialog.EmployeeSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.base.SupportActivity

class OrderPayFragment : BaseScanFragment<FragmentOrderPayBinding>() {
    companion object {
        fun newInstance() =
            OrderPayFragment().apply {
                arguments = Bundle()
            }
    }


    /**
     * Scoped to the activity, so the payment, coupon and login screens it starts share the same
     * order, member and discount state.
     */
    internal val mViewModel: OrderPayViewModel by activityViewModels()
    /**
     * Replaced on each reload in onSupportVisible, so anything holding an older reference sees
     * stale entries.
     */
    internal var payTypeList = mutableListOf<PayTypeBean>()
    val mBtnMoneyAdapter = CashierMoneyBtnAdapter()
    val mPayTypeAdapter = CashierPayTypeAdapter()
    val employeeConfig = UserApp.getEmployeeConfig()
    /**
     * Built lazily on first use and seeded with the entries from index 4 onward, which are the
     * ones not shown in the grid once the "更多" tab has been inserted.
     */
    private val payTypeDialog: BottomRoundDialog.Builder by lazy {
        BottomRoundDialog
            .Builder(requireActivity(), OrderPayFragmentPayTypeDialogClosure2x1(this))
            .submitList(payTypeList.subList(4, payTypeList.size))
    }
    private val employeeList = UserApp.getEmployeeList()
    /**
     * The list value is read once, when the dialog is first built, so later changes to
     * employeeList are not shown.
     */
    private val employeeDialog: EmployeeSelectDialog.Builder by lazy {
        EmployeeSelectDialog.Builder(requireActivity(), OrderPayFragmentEmployeeDialogClosure2x1(this))
            .submitList(employeeList.value)
    }

    //  操作
    override fun onScanCode(code: String) { //扫码付款
        // Pays the order with the scanned code and shows any message from the callback in a common
        // dialog.
        mViewModel.orderPay(code) {
            showCommonDialog(desc = it.msg())
        }
    }

    override fun initData() {
        binding.ff = this
        binding.vm = mViewModel
        binding.executePendingBindings()
        binding.clickShopList.VisGone(UserApp.isContainStore())
        // Without an employee config, or with switchOil off, the logged-in user is selected as the
        // employee so the order always has one.
        if (employeeConfig.value == null || !employeeConfig.value!!.switchOil)
            UserApp.saveUser!!.run {
                mViewModel.mSelectEmployee.value = EmployeeData(
                    admin, "", arrayListOf(), "", "", arrayListOf(),
                    "", "", 0, merchantUserId.toString(),
                    name, true
                )
            }
        binding.recyclerBtnMoney.layoutManager = GridLayoutManager(context, 4)
        // A quick-amount button fills the input, moves the cursor to the end and recalculates the
        // discount right away, without needing the keypad's confirm.
        mBtnMoneyAdapter.setOnItemClickListener { _, _, pos ->
            binding.tvInputMoney.setText(mBtnMoneyAdapter.getItem(pos))
            binding.tvInputMoney.move2end()
            refreshDiscount()
            setDiscountViewData()
        }
        mViewModel.oilAmountInput.observe(viewLifecycleOwner) {
            // The order total is the goods total plus the typed oil amount, added as strings by
            // PriceUtils, e.g. "30.5" + "100" gives a total of 130.5.
            mViewModel.totalOrderAmount.value = PriceUtils.addDoubleString(
                mViewModel.mGoodsTotalPrice.value,
                mViewModel.oilAmountInput.value
            )
        }
        mViewModel.config?.run {
            // quickConsumeAmount is comma-separated, so "50,100,200" yields three buttons in the
            // four-column grid.
            mBtnMoneyAdapter.submitList(quickConsumeAmount.split(","))
            // Limits typing to the configured maximum amount and to at most 10 characters.
            binding.tvInputMoney.filters = arrayOf(
                DoubleInputFilter(maxConsumeAmount),
                InputFilter.LengthFilter(10)
            )
            binding.tvInputMoney.hint = "请输入消费金额：$minConsumeAmount ~ $maxConsumeAmount"
        }
        //  支付方式
        binding.recyclerPayType.layoutManager = GridLayoutManager(context, 4)
        mPayTypeAdapter.setOnItemClickListener { _, _, pos ->
            if (mViewModel.checkOrderAmount()) return@setOnItemClickListener
            onPayTypeClick(mPayTypeAdapter.getItem(pos))
        }
        //  商品清单
        val mGoodsListAdapter = PayShopGoodAdapter()
        binding.recyclerShopList.adapter = mGoodsListAdapter
        mViewModel.mGoodsList.observe(viewLifecycleOwner) {
            mGoodsListAdapter.submitList(it)
            mGoodsListAdapter.notifyDataSetChanged()
            // Sums the per-item counts rather than the rows, so items with counts 2 and 3 show
            // "共5件商品".
            var totalGoodsNumber = 0
            it.forEach {
                totalGoodsNumber += it.count
            }
            binding.tvTotalShop.text = "共" + totalGoodsNumber + "件商品"
        }

        binding.run {
            initCustomKeyboardClickEventList(keyView.root, tvInputMoney) //输入键盘
            mViewModel.memberBeanLiveData.observe(this@OrderPayFragment) {
                setDiscountViewData()
            }
            mViewModel.mutableLiveGun.observe(this@OrderPayFragment) {
                // Reads the LiveData value rather than the lambda argument, and leaves the labels
                // unchanged when no pump gun is set.
                val gun = mViewModel.mutableLiveGun.value
                if (gun != null) {
                    tvOil.text = "${gun.goodsShortName}"
                    tvPrice.text = "${gun.shelfName}"
                    tvNzl.text = "${gun.goodsSkuPrice}元/${gun.unitName}"
                }
            }
            mViewModel.mLiveDataDiscount.observe(this@OrderPayFragment) {
                setDiscountViewData()
            }
        }
    }

    private fun setDiscountViewData() {
        // The keypad is hidden only once a discount result exists; the pay-type grid is reset to
        // visible first and swapped out below only for a zero amount.
        if (mViewModel.mLiveDataDiscount.value != null)
            binding.keyView.root.gone()
        binding.clickPayEmpty.gone()
        binding.recyclerPayType.visible()
        // When the total is positive but the discount covers it, the pay-empty button replaces the
        // pay types, e.g. total 50 minus discount 50 gives 0.
        if ((mViewModel.totalOrderAmount.value?.toDoubleOrNull() ?: 0.0) > 0
            && PriceUtils.subtractDouble(
                mViewModel.totalOrderAmount.value,
                mViewModel.mLiveDataDiscount.value?.discountAmount
            ) <= 0
        ) {
            binding.clickPayEmpty.visible()
            binding.recyclerPayType.gone()
        }
    }

    private val jump2OilList: Int = 10001
    private var willJmp2OilCard = false

    internal fun refreshDiscount() {
        mViewModel.refreshDiscount()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Both codes must equal 10001, the value used when card payment starts the member login.
        if (requestCode == jump2OilList && jump2OilList == resultCode) {
            // Makes the next onSupportVisible skip the pay-type reload once, while the oil card
            // list is being pushed.
            willJmp2OilCard = true
            launchMain {
                // Waits half a second on the main thread before pushing the oil card list.
                delay(500)
                (requireActivity() as SupportActivity).start(OilCardListFragment.newInstance())
            }
        }
    }

    /**支付选项点击*/
    internal fun onPayTypeClick(bean: PayTypeBean?) {
        // Mixed payment returns before selectPayType is set, so it keeps the previous selection.
        if (bean?.paymentCode == PayTypeEnum.MIX.paymentcode) {// 混合支付
            (requireActivity() as SupportActivity).start(MixPayFragment.newInstance())
            return
        }
        mViewModel.selectPayType = bean
        when (bean?.paymentCode) {
            PayTypeEnum.Cash.paymentcode -> { //现金支付
                (requireActivity() as SupportActivity).start(PayCashFragment.newInstance())
            }

            PayTypeEnum.Card.paymentcode -> { // 汇卡支付
                if (mViewModel.member.value == null)
                    // Without a member, login runs for a result, and onFragmentResult opens the
                    // oil card list when login returns with 10001.
                    startForResult(UserLoginFragment.newInstance(jump2OilList), jump2OilList)
                else
                    (requireActivity() as SupportActivity).start(OilCardListFragment.newInstance())
            }

            PayTypeEnum.MobilPay.paymentcode -> { // 扫码支付
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant shows a toast and does not open the scanner.
                            if (!allGranted) {
                                ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            (requireActivity() as SupportActivity).start(
                                CaptureScanFragment.newInstance(
                                    !mViewModel.mGoodsList.value.isNullOrEmpty(),
                                    OrderPayFragmentOnPayTypeClickOnGrantedClosure1x1(this@OrderPayFragment)
                                )
                            )
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // When the user chose not to be asked again, the system permission
                            // settings page is opened instead of a toast.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(
                                    AppUtils.getContext(),
                                    permissions
                                )
                            } else {
                                ToastUtil.showToast("获取权限失败，请手动设置")
                            }
                        }
                    })
            }

            PayTypeEnum.Bank.paymentcode -> { // 银联支付
                (requireActivity() as SupportActivity).start(PayBankFragment.newInstance())
            }

            PayTypeEnum.Custom.paymentcode -> {
                (requireActivity() as SupportActivity).start(PayOtherFragment.newInstance())
            }

            "" -> {
                // Reached when the bean's paymentCode is empty, as for the "更多" tab. The overflow
                // is resubmitted on every show because payTypeList may have been replaced since
                // the dialog was built.
                payTypeDialog.submitList(payTypeList.subList(4, payTypeList.size)).show()
            }

            else -> {
                ToastUtil.showToast("支付方式脏数据！")
            }
        }
    }

    //  订单  活动详情，切换收银员  优惠券+  优惠券  开单
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.img_switch, R.id.tv_switch, R.id.tv_login -> { // 切换用户
                (requireActivity() as SupportActivity)
                    .start(UserLoginFragment.newInstance())
            }

            R.id.click_discount -> {
                // Coupons need a logged-in member; otherwise the login button's click is triggered
                // instead.
                if (mViewModel.member.value != null) {
                    (requireActivity() as SupportActivity).start(CouponRootFragment.newInstance())
                } else {
                    binding.tvLogin.performClick()
                }
            }

            R.id.click_employee -> employeeDialog.show()
            R.id.click_right -> {
                start(TabPayChangeFragment.newInstance())
            }

            R.id.title_back -> {
                requireActivity().finish()
            }

            R.id.click_shop_list -> {
                (requireActivity() as SupportActivity).start(AddGoodListFragment.newInstance())
            }

            R.id.click_pay_empty -> {
                // Pays without a payment method, the path used when the discount brings the amount
                // to zero.
                if (mViewModel.checkOrderAmount()) return
                mViewModel.orderPay {
                    showCommonDialog(desc = it.msg())
                }
            }

            R.id.click_coupon_layout -> {
                if (mViewModel.member.value != null) {
                    binding.run {
                        expandRule.toggle()
                        expandIcon.switchState()
                    }
                } else {
                    binding.tvLogin.performClick()
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Focus returns to the amount field only when it is empty, so a typed amount keeps its
        // state.
        if (binding.tvInputMoney.text.toString().isEmpty())
            binding.tvInputMoney.requestFocus()
        if (willJmp2OilCard) { // 临时立即返回
            willJmp2OilCard = false
        } else launchIo {
            // Keeps only pay types that are open and whose paymentScene contains "1". The first
            // remaining one becomes the default selection, or null when none remain.
            payTypeList = UserApp.getPayTypeList()
                .filter { bean ->
                    bean.paymentScene.contains("1") && bean.payOpen
                }.toMutableList()
            mViewModel.selectPayType = payTypeList.firstOrNull()
            if (!mViewModel.mGoodsList.value.isNullOrEmpty()) {
                // When goods are in the order, entries matched by the
                // OrderPayFragmentOnSupportVisibleClosure1x2 predicate are removed before the
                // count check.
                payTypeList.removeAll(OrderPayFragmentOnSupportVisibleClosure1x2)
            }
            // For example, with 6 types, three stay, "更多" is inserted at index 3 and the list
            // grows to 7, so subList(4, 7) later holds the last three.
            if (payTypeList.size > 4) { // 超过 以下组件显示不下，添加更多 Tab
                // a view of payTypeList: adding here also inserts into payTypeList
                val data = payTypeList.subList(0, 3)
                val more = PayTypeBean()
                more.paymentName = "更多"
                data.add(more)
                withContext(Dispatchers.Main, OrderPayFragmentOnSupportVisibleClosure1x4(this@OrderPayFragment, data))
            } else withContext(Dispatchers.Main, OrderPayFragmentOnSupportVisibleClosure1x5(this@OrderPayFragment))
            // This main-thread step runs after either branch above.
            withContext(Dispatchers.Main, OrderPayFragmentOnSupportVisibleClosure1x6(this@OrderPayFragment))
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        binding.tvInputMoney.clearFocus()
        binding.keyView.root.gone()
    }

    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        et.forEach {
            it.setOnClickListener {
                rootView.visible()
                hideSoftInput()
            }
            // Stops the system keyboard from opening on focus. A tap on the field shows the custom
            // keypad and hides any soft input.
            it.showSoftInputOnFocus = false
        }
        et.firstOrNull()?.requestFocus()
        /*   0,1,2,3,4,5,6,7,8,9  */
        val clickListener: View.OnClickListener = View.OnClickListener {
            if (it != null) {
                val inputStr = (it as TextView).text.toString() //获取控件所显示的文本值
                val focusEt = et.firstOrNull { it.isFocused }
                // Inserts the key's text at the cursor of whichever field has focus; nothing
                // happens when no field is focused.
                focusEt?.text?.insert(focusEt.selectionEnd, inputStr)
            }
        }
        for (i in 0..9) {
            // The digit keys are found by resource name, tv_0 to tv_9, in the keypad layout.
            rootView.findViewById<TextView>(resources.getIdentifier(String.format("tv_%d", i), "id", requireActivity().packageName))
                .setOnClickListener(clickListener)
        }
        // The decimal-point key is looked up with a safe call, so a keypad without tv_point still
        // works.
        rootView.findViewById<TextView>(resources.getIdentifier("tv_point", "id", requireActivity().packageName))
            ?.setOnClickListener(clickListener)

        //删除
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener {
            val focusEt = et.firstOrNull { it.isFocused }
            val start: Int = focusEt?.selectionStart ?: 0
            val editable = focusEt?.text //得到输入框的Editable
            // Deletes the character before the cursor, e.g. a cursor at 3 in "12.5" removes "."
            // and leaves "125". A cursor at 0 deletes nothing.
            if (start - 1 >= 0 && editable != null) editable.delete(start - 1, start)
        }

        //确认
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // With several fields, confirm first moves focus to the next field if it is empty;
            // only with the last or a filled next field does it confirm. A single field confirms
            // directly.
            if (et.size > 1) {
                val index = et.indexOfFirst { it.isFocused }
                if (index < et.size - 1 && et[index + 1].text.isNullOrEmpty()) {
                    et[index + 1].requestFocus()
                    return@setOnClickListener
                }
                onConfirm()
            } else onConfirm()
        }
    }


    private fun onConfirm() {
        // An amount rejected by checkOrderAmount keeps the keypad open and skips the discount
        // refresh.
        if (mViewModel.checkOrderAmount()) return
        refreshDiscount()
        binding.keyView.root.gone()
    }

    override fun layoutId() = R.layout.fragment_order_pay
    override fun onDestroyView() {
        // Clears the binding variables before the view is destroyed so the binding no longer holds
        // this fragment or the view model.
        binding.ff = null
        binding.vm = null
        super.onDestroyView()
    }
}

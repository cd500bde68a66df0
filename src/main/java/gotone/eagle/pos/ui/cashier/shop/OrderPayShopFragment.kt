/*
 * Runs the checkout screen for a shop order: it lists the goods, keeps their totals in the
 * activity-scoped OrderPayViewModel, and sends payment to a flow chosen by pay type. initData
 * binds the views and wires the goods list so that any change writes the list back, recalculates
 * totals and refreshes the discount. The discount and member observers then decide whether to show
 * the pay-type grid or the zero-amount pay button. onSupportVisible reloads the pay types off the
 * main thread, and a scanned code or the zero-amount button calls orderPay directly.
 */
package gotone.eagle.pos.ui.cashier.shop

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseScanFragment
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentOrderShopPayBinding
import gotone.eagle.pos.ui.cashier.CouponRootFragment
import gotone.eagle.pos.ui.cashier.ShopScanFragment
import gotone.eagle.pos.ui.cashier.TabPayChangeFragment
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.cashier.item.PayBankFragment
import gotone.eagle.pos.ui.cashier.item.PayCashFragment
import gotone.eagle.pos.ui.cashier.item.PayOtherFragment
import gotone.eagle.pos.ui.cashier.pay.CaptureScanFragment
import gotone.eagle.pos.ui.home.CashierPayTypeAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.ext.checkDataChange
import gotone.eagle.pos.util.ext.dp
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.quantityOperation
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.BottomRoundDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.yokeyword.fragmentation.base.SupportActivity

/**
 * The view model is shared with the host activity, so other fragments started from here read and
 * write the same order, member and discount state.
 */
class OrderPayShopFragment : BaseScanFragment<FragmentOrderShopPayBinding>() {
    private val mViewModel by activityViewModels<OrderPayViewModel>()
    override fun onScanCode(code: String) {
        // The scanned code is passed straight to orderPay, and the message returned through the
        // callback is shown in a common dialog.
        mViewModel.orderPay(code) {
            showCommonDialog(desc = it.msg())
        }
    }
    override fun layoutId(): Int {
        return R.layout.fragment_order_shop_pay
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request code 3 matches ShopScanFragment.starForRes(this, 3) below, and result code 1
        // with a "goodsList" array is the only result handled. Every returned item is added to the
        // goods list, which then triggers the checkDataChange recalculation.
        if (requestCode == 3) {
            if (resultCode == 1) {
                if (data != null) {
                    data.getParcelableArrayList<GoodsDetailBean>("goodsList")
                        ?.forEach {
                            it.addGoods(binding.recyclerGoods)
                        }
                }
            }
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.title_back -> {
                requireActivity().finish()
            }
            // The three login-related views share one action.
            R.id.img_switch, R.id.tv_login, R.id.tv_switch -> {
                (requireActivity() as SupportActivity).start(UserLoginFragment.newInstance())
            }
            R.id.click_right -> {
                // Unlike the other branches, this one starts the fragment from this fragment
                // rather than from the activity.
                start(TabPayChangeFragment.newInstance())
            }
            R.id.click_pay_empty -> {//隐藏支付
                // The zero-amount pay path calls orderPay without a scanned code.
                mViewModel.orderPay {
                    showCommonDialog(desc = it.msg())
                }
            }
            R.id.click_discount -> {//优惠券

                // Without a member, the tap is redirected to the login text's own click handling
                // instead of opening coupons.
                if (mViewModel.member.value == null) {
                    binding.tvLogin.performClick()
                    return
                }
                (requireActivity() as SupportActivity).start(CouponRootFragment.newInstance())

            }
            R.id.click_coupon_layout -> {//展开优惠
                if (mViewModel.member.value == null) {
                    binding.tvLogin.performClick()
                    return
                }
                binding.expandRule.toggle()
                binding.expandIcon.switchState()
            }

        }
    }

    fun onPayTypeClick(item: PayTypeBean?) {
        // The selection is stored before branching, so even an empty, null or unknown code
        // replaces the previous selection.
        mViewModel.selectPayType = item
        when (item?.paymentCode) {
            PayTypeEnum.Cash.paymentcode -> {
                (requireActivity() as SupportActivity).start(PayCashFragment.newInstance())
            }

            PayTypeEnum.MobilPay.paymentcode -> {
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: List<String>,
                            allGranted: Boolean
                        ) {
                            // Only one permission is asked for, so a partial grant means the
                            // camera was not granted and the scanner is not opened.
                            if (!allGranted) {
                                ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            (requireActivity() as SupportActivity).start(
                                CaptureScanFragment.newInstance(
                                    true,
                                    CaptureResultCallback(this@OrderPayShopFragment)
                                )
                            )
                        }

                        override fun onDenied(
                            permissions: List<String>,
                            doNotAskAgain: Boolean
                        ) {
                            // If the user chose not to be asked again, the system permission
                            // settings are opened through the application context; otherwise a
                            // toast is shown.
                            if (doNotAskAgain) {
                                XXPermissions.startPermissionActivity(AppUtils.getContext(),
                                    permissions)
                            } else {
                                ToastUtil.showToast("获取权限失败，请手动设置")
                            }
                        }
                    })

            }

            PayTypeEnum.Bank.paymentcode -> {
                (requireActivity() as SupportActivity).start(PayBankFragment.newInstance())
            }

            PayTypeEnum.Custom.paymentcode -> {
                (requireActivity() as SupportActivity).start(PayOtherFragment.newInstance())
            }

            "" -> {//展开选择支付
                // Entries with an empty payment code open the bottom dialog that lists the pay
                // types not shown in the grid.
                payTypeDialog.show()
            }

            else -> {
                ToastUtil.showToast("支付方式脏数据！")
            }
        }
    }

    /**
     * onSupportVisible replaces this list on every visit. It is left in place after the grid list
     * is built, so it also holds the extra "更多" entry at index 3.
     */
    var payTypeList = mutableListOf<PayTypeBean>()

    /**
     * The dialog is built lazily at its first show, from index 4 on, which skips the three grid
     * entries and the inserted "更多" entry. For example, with A..F the list becomes A,B,C,更多,D,E,F,
     * and the dialog gets D,E,F.
     */
    private val payTypeDialog by lazy {
        BottomRoundDialog.Builder(requireActivity(), PayTypeDialogCallback(this ))
            .submitList(payTypeList.subList(4, payTypeList.size))
    }

    val mPayTypeAdapter = CashierPayTypeAdapter()
    override fun initData() {
        binding.ff = this
        binding.vm = mViewModel
        binding.executePendingBindings()
        // Four columns match the at most four entries that onSupportVisible submits.
        binding.recyclerPayType.layoutManager = GridLayoutManager(context, 4)
        mPayTypeAdapter.setOnItemClickListener { adapter, _, position ->
            onPayTypeClick(mPayTypeAdapter.getItem(position))
        }


        binding.recyclerGoods.linear().dividerSpace(15f.dp.toInt()).setup(GoodsItemSetup)
        // The initial goods come from the view model, so items added earlier in the activity
        // survive this fragment being recreated.
        binding.recyclerGoods.addModels(mViewModel.mGoodsList.value ?: mutableListOf())
        binding.recyclerGoods.bindingAdapter.quantityOperation(childFragmentManager)
        // On every list change, the list is written back and totals recomputed. For example,
        // goodsMoney 12.5 and 7.5 give mGoodsTotalPrice "20.0", which is then added to
        // oilAmountInput to form totalOrderAmount.
        binding.recyclerGoods.bindingAdapter.checkDataChange(viewLifecycleOwner) {
            mViewModel.mGoodsList.value =
                binding.recyclerGoods.bindingAdapter.mutable as MutableList<GoodsDetailBean>
            var goodsPrice = 0.0
            for (bean in binding.recyclerGoods.bindingAdapter.mutable) {
                goodsPrice =
                    PriceUtils.add((bean as GoodsDetailBean).goodsMoney.toDouble(), goodsPrice)
            }
            mViewModel.mGoodsTotalPrice.value = goodsPrice.toString()
            mViewModel.totalOrderAmount.value = PriceUtils.addDoubleString(
                mViewModel.mGoodsTotalPrice.value,
                mViewModel.oilAmountInput.value)
            var goodsCount = 0
            for (bean in binding.recyclerGoods.bindingAdapter.mutable) {
                goodsCount += (bean as GoodsDetailBean).count
            }
            // With item counts of 2 and 1, the label reads "共3件  应付: ￥". An empty list drops the
            // count.
            if (goodsCount == 0) {
                binding.textView47.text = "应付: ￥"
            } else {
                binding.textView47.text = "共${goodsCount}件  应付: ￥"
            }
            refreshDiscount()
        }
        binding.clickAddGoods.setOnClickListener {
            ShopScanFragment.starForRes(this, 3)
        }
        mViewModel.memberBeanLiveData.observe(this) {
            setDiscountViewData()
        }
        mViewModel.mLiveDataDiscount.observe(this) {
            setDiscountViewData()
        }
    }

    /**
     * The grid is shown by default. Only a positive total that the discount covers entirely
     * switches to the zero-amount button: for example, total 30 and discount 30 give 0. A null or
     * unparseable total counts as 0 and keeps the grid.
     */
    private fun setDiscountViewData() {
        binding.clickPayEmpty.gone()
        binding.recyclerPayType.visible()
        val totalOrderAmount = mViewModel.totalOrderAmount.value?.toDoubleOrNull() ?: 0.0
        if (totalOrderAmount > 0) {
            if (PriceUtils.subtractDouble(
                    mViewModel.totalOrderAmount.value,
                    mViewModel.mLiveDataDiscount.value?.discountAmount
                ) <= 0
            ) {
                binding.clickPayEmpty.visible()
                binding.recyclerPayType.gone()
            }
        }
    }

    private fun refreshDiscount() {
        mViewModel.refreshDiscount()
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        launchIo {
            // Only pay types that are open and whose paymentScene contains "1" are kept, and any
            // in filterPayType are then removed.
            payTypeList = UserApp.getPayTypeList().filter {
                it.paymentScene.contains("1") && it.payOpen
            }.toMutableList()
            payTypeList.removeAll(filterPayType)
            // The default selection is the first remaining type, or null when none remain.
            mViewModel.selectPayType = payTypeList.firstOrNull()
            // With more than four types, the grid shows the first three plus "更多". subList is a
            // view, so the add also inserts into payTypeList at index 3, and payTypeDialog relies
            // on that layout.
            if (payTypeList.size > 4) {
                val subList = payTypeList.subList(0, 3)
                subList.add(PayTypeBean().apply {
                    paymentName = "更多"
                })
                // The adapter is updated on the main thread because the list is built on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    mPayTypeAdapter.submitList(subList)
                }
            } else {
                withContext(Dispatchers.Main) {
                    mPayTypeAdapter.submitList(payTypeList)
                }
            }
        }
        // This runs right after the IO job is launched, not after the pay types have loaded.
        refreshDiscount()
    }

    companion object {
        fun newInstance(): OrderPayShopFragment {
            val args = Bundle()
            val fragment = OrderPayShopFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // The binding variables are cleared before the view is destroyed, so the binding no longer
        // references this fragment or the view model.
        binding.ff = null
        binding.vm = null
        super.onDestroyView()
    }
}

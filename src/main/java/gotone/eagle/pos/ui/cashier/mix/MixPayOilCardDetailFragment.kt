/*
 * Handles one leg of a split payment drawn from a member account balance. The amount is typed on
 * an in-page keypad, OrderPayViewModel recomputes the discount for it, and refreshDiscount lists
 * the resulting breakdown in MixPayDiscountDecAdapter. mAccountId, mCardBalance and isLastPay are
 * set in initView and must be ready before onLazyInitView and any refresh read them. Every
 * recompute (on keypad confirm, on becoming visible, or at once when compareValue holds for
 * balance against payable) calls refreshDiscountMix and then rebuilds the list in its callback.
 * Paying goes through orderPayV1, directly or after the password dialog, and popping makes
 * MixPayFragment refresh its list.
 */
package gotone.eagle.pos.ui.cashier.mix

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.Discount
import gotone.eagle.pos.databinding.FragmentPayMixOilDetailBinding
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.home.MixPayDiscountDecAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.DoubleInputFilter
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.move2end
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.PayPasswordDialog
import me.yokeyword.fragmentation.base.SupportActivity

class MixPayOilCardDetailFragment : BaseFragment<FragmentPayMixOilDetailBinding>() {
    /**
     * Set in initView when compareValue(balance, payAmount) holds; it starts the keypad hidden and
     * makes the first-leg list stop after its two header rows.
     */
    var inputMax = false
    /**
     * True when getPayCount() is 1, so this is the second leg. Its amount is not typed and is
     * reset from the recomputed payAmount after each refresh.
     */
    var isLastPay = false
    internal val mViewModel: OrderPayViewModel by activityViewModels()
    val mixPayAdapter = MixPayDiscountDecAdapter()
    /**
     * Entered amount as text, passed to refreshDiscountMix and orderPayV1; an empty string means
     * nothing was entered.
     */
    val mixPayInput1 = MutableLiveData("")
    /**
     * payAmount captured as text in initView; a null payAmount becomes the text "null" through
     * toString.
     */
    var maxInput = ""
    var mCardBalance = ""
    var mAccountId = ""

    companion object {
        fun newInstance(): MixPayOilCardDetailFragment {
            val args = Bundle()
            val fragment = MixPayOilCardDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_pay_mix_oil_detail
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Only the first leg gets the keypad. The last leg disables the field and, with no member,
        // pre-fills the amount still owed from mixPayDetailBean.
        if (!isLastPay) {
            initCustomKeyboardClickEventList(
                binding.keyView.root,
                binding.tvInputMoney,
            )
        } else {
            // 尾款不可输入，非会员时直接填入应付金额
            binding.tvInputMoney.isEnabled = false // 控制不可用
            if (mViewModel.member.value == null) {
                binding.tvInputMoney.setText(mViewModel.mixPayDetailBean?.getNeedPayAmountStr())
            }
        }
        // When compareValue holds, the balance itself becomes the amount: it goes into both
        // mixPayInput1 and the field, the keypad hides, and a recompute runs without waiting for
        // confirm.
        if (PriceUtils.compareValue(mCardBalance, mViewModel.mLiveDataDiscount.value?.payAmount)) {
            mixPayInput1.value = mCardBalance
            binding.tvInputMoney.setText(mCardBalance)
            binding.tvInputMoney.move2end()
            binding.tvInputMoney.clearFocus()
            binding.keyView.root.gone()
            // Runs after mLiveDataDiscount is updated; for the last leg it copies payAmount back
            // so the input matches the recomputed figure.
            mViewModel.refreshDiscountMix(mixPayInput1.value, isLastPay, mAccountId, false, {
                if (isLastPay) {
                    mixPayInput1.value =
                        mViewModel.mLiveDataDiscount.value?.payAmount ?: ""
                }
                refreshDiscount(false)
            })
        }
    }

    override fun initView() {
        // A missing account balance defaults to "0", and a missing account id to an empty string,
        // before every refresh passes them on.
        mAccountId = mViewModel.mLiveDataDiscount.value?.memberAccountId ?: ""
        mCardBalance = mViewModel.mLiveDataDiscount.value?.memberAccountAmount ?: "0"
        isLastPay = mViewModel.getPayCount() == 1
        binding.ff = this
        binding.vm = mViewModel
        binding.executePendingBindings()
        // The leg shown is count plus one, e.g. count 0 shows 1 and "第1笔".
        binding.tvLeft.text = (mViewModel.getPayCount() + 1).toString()
        binding.textView57.text = "第${mViewModel.getPayCount() + 1}笔"

        if (PriceUtils.compareValue(mCardBalance, mViewModel.mLiveDataDiscount.value?.payAmount)) {
            inputMax = true
        }

        maxInput = mViewModel.mLiveDataDiscount.value?.payAmount.toString()
        refreshDiscount(inputMax)
        // Assigning filters replaces any earlier ones: input is capped at maxInput as a double and
        // at 10 characters.
        binding.tvInputMoney.filters = arrayOf(
            DoubleInputFilter(PriceUtils.getDoubleValue(maxInput)),
            InputFilter.LengthFilter(10),
        )


        // A non-empty error shows a dialog, and confirming it rebuilds the list with inputMax
        // false.
        mViewModel.mixPayItemError.observe(this) {
            if (!it.isNullOrEmpty()) {
                showCommonDialog("支付失败", it, "确定") {
                    refreshDiscount(false)
                }
            }
        }
    }

    /**
     * @param inputMax 是否输入界面的最大金额
     */
    private fun refreshDiscount(inputMax: Boolean = false) {
        // With count 0, inputMax false and input "50", the rows are: max input, order amount,
        // first-leg discount, the view model's discounts, then the coupon if one is named. With
        // inputMax true only the first two rows appear. Rows with customDataType 1 carry only
        // text, while coupon rows also fill discountAmount.
        val list: ArrayList<Discount> = arrayListOf()
        if (mViewModel.getPayCount() == 0) {
            // 第一笔
            // 第一笔最大输入金额
            list += Discount().apply {
                customDataType = 1
                discountDesc =
                    "第一笔最大输入金额：￥$maxInput"
            }
            // 总订单金额
            list += Discount().apply {
                customDataType = 1
                discountDesc =
                    "订单金额：￥${mViewModel.totalOrderAmount.value}"
            }

            if (!inputMax) {
                // 只要输入就添加优惠折扣列表
                if (!mixPayInput1.value.isNullOrEmpty()) {
                    list += Discount().apply {
                        customDataType = 1
                        discountDesc =
                            "第一笔优惠：￥${mViewModel.mLiveDataDiscount.value?.discountAmount}"
                    }
                }

                // 只要输入就添加其他优惠列表
                if (!mixPayInput1.value.isNullOrEmpty()) {
                    mViewModel.mLiveDataDiscount.value?.discounts?.let {
                        list += it
                    }
                }

                // 添加优惠卷
                if (!mixPayInput1.value.isNullOrEmpty() && !mViewModel.mLiveDataDiscount.value?.couponName.isNullOrEmpty()) {
                    list += Discount().apply {
                        discountDesc = mViewModel.mLiveDataDiscount.value?.couponName ?: ""
                        discountAmount = mViewModel.mLiveDataDiscount.value?.couponDiscountAmount
                            ?: ""
                    }
                }

            }
        } else {
            // 第二笔
            list += Discount().apply {
                customDataType = 1
                discountDesc =
                    "订单金额：￥${mViewModel.totalOrderAmount.value}"
            }
            list += Discount().apply {
                customDataType = 1
                // Without a member the amount due comes from mixPayDetailBean; with a member it
                // comes from the recomputed payableAmount.
                discountDesc = if (mViewModel.member.value == null) {
                    "第二笔应付金额：￥${mViewModel.mixPayDetailBean?.getNeedPayAmountStr()}"
                } else {
                    "第二笔应付金额：￥${mViewModel.mLiveDataDiscount.value?.payableAmount}"
                }
            }
            list += Discount().apply {
                customDataType = 1
                // A null or empty discountAmount is shown as 0 rather than blank.
                if (mViewModel.mLiveDataDiscount.value?.discountAmount.isNullOrEmpty()) {
                    discountDesc =
                        "第二笔优惠金额：￥0"
                } else {
                    discountDesc =
                        "第二笔优惠金额：￥${mViewModel.mLiveDataDiscount.value?.discountAmount}"
                }
            }

            // 只要输入就添加其他优惠列表
            if (!mixPayInput1.value.isNullOrEmpty()) {
                mViewModel.mLiveDataDiscount.value?.discounts?.let {
                    list += it
                }
            }

            // 添加优惠卷
            if (!mViewModel.mLiveDataDiscount.value?.couponName.isNullOrEmpty()) {
                list += Discount().apply {
                    discountDesc = mViewModel.mLiveDataDiscount.value?.couponName ?: ""
                    discountAmount = mViewModel.mLiveDataDiscount.value?.couponDiscountAmount
                        ?: ""
                }
            }

            // First-leg figures come from the first placeOrderDiscountResponse entry with SUCCESS
            // status; if none matches, the templates print "null".
            val successDiscount =
                mViewModel.mixPayDetailBean?.placeOrderDiscountResponse?.find { it.payStatus == PayStatusEnum.SUCCESS.code }

            list += Discount().apply {
                customDataType = 1
                discountDesc =
                    "第一笔支付金额：￥${successDiscount?.payableAmount}"
            }

            list += Discount().apply {
                customDataType = 1
                discountDesc =
                    "第一笔优惠：￥${successDiscount?.hqtDiscountAmount}"
            }
        }

        // The list is rebuilt from scratch on every call and handed over whole, so rows never pile
        // up across refreshes.
        mixPayAdapter.submitList(list)
    }


    fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_mix_pay -> {
                // Only an empty string is rejected here. A null value, or text that does not parse
                // (e.g. "abc" gives 0.0), counts as zero and goes to orderPayDefault with no
                // password step.
                if (mixPayInput1.value?.isEmpty() == true) {
                    ToastUtil.showToast("请输入正确的金额！")
                    return
                }
                if ((mixPayInput1.value?.toDoubleOrNull() ?: 0.0) == 0.0) {
                    orderPayDefault()
                    return
                }

                // 支付密码验证
                mViewModel.getNoSecret { noSecret ->
                    if (noSecret) {
                        mViewModel.orderPayV1(mixPayInput1.value ?: "", success = PopAfterPayment(this))
                    } else {
                        PayPasswordDialog.Builder(requireActivity())
                            .setTitle("验证支付密码")
                            .setSubTitle("")
                            .setMoney("￥")
                            .setListener(OilCardPasswordListener(this@MixPayOilCardDetailFragment))
                            .show()
                    }
                }
            }

            R.id.tv_login -> {
                (requireActivity() as SupportActivity).start(UserLoginFragment.newInstance())
            }

            R.id.title_back -> {
                pop()
            }
        }
    }

    private fun orderPayDefault() {
        mViewModel.orderPayV1(
            mixPayInput1.value ?: "", success = PopAfterPayment(this)
        )
    }

    override fun onDestroyView() {
        // Clears the shared finance id and unbinds ff and vm, so the binding no longer holds this
        // fragment or the activity-scoped view model.
        mViewModel.mOrderFinanceId = ""
        binding.ff = null
        binding.vm = null
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Recomputes for the current input each time the fragment becomes visible, using the same
        // callback as the other refresh calls.
        mViewModel.refreshDiscountMix(mixPayInput1.value, isLastPay, mAccountId, false, {
            if (isLastPay) {
                mixPayInput1.value = mViewModel.mLiveDataDiscount.value?.payAmount ?: ""
            }
            refreshDiscount(false)
        })
    }

    private fun onConfirm() {
        // Empty, unparseable, zero or negative input shows the allowed range instead of
        // recomputing, e.g. "0" is refused.
        if ((mixPayInput1.value?.toDoubleOrNull() ?: 0.0) <= 0.0) {
            ToastUtil.showToast("只能输入0.01-${maxInput}之间的金额")
            return
        }


        binding.keyView.root.gone()
        mViewModel.refreshDiscountMix(mixPayInput1.value, isLastPay, mAccountId, false, {
            if (isLastPay) {
                mixPayInput1.value = mViewModel.mLiveDataDiscount.value?.payAmount ?: ""
            }
            refreshDiscount(false)
        }) {
            mixPayInput1.value = ""
        }

    }

    /**
     * Suppresses the system keyboard and routes the keypad to whichever field has focus. Focusing
     * or tapping a field shows the keypad. Here it is called with tvInputMoney alone, so the
     * several-field branch in confirm is not reached.
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        for (i in et.indices) {
            et[i].onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    rootView.visible()
                    hideSoftInput()
                }
            }
            et[i].setOnClickListener { v: View? ->
                rootView.visible()
                hideSoftInput()
            }
            et[i].showSoftInputOnFocus = false
        }

        if (inputMax) {
            rootView.gone()
            et.firstOrNull()?.clearFocus()
        } else {
            rootView.visible()
            et.firstOrNull()?.requestFocus()
        }

        val tvs = arrayOfNulls<TextView>(10)
        // Each key inserts its own label text at the focused field's selectionEnd; with no focused
        // field nothing is inserted.
        val numberClick = View.OnClickListener { v ->
            if (v != null) {
                val s = (v as TextView).text.toString()
                val editable = et.firstOrNull { it.isFocused }?.text
                editable?.insert(et.firstOrNull { it.isFocused }?.selectionEnd ?: 0, s)
            }
        }

        // Digit keys are found by the names tv_0 to tv_9, and the !! throws if one of those ids is
        // absent from the layout.
        for (o in 0..9) {
            val tvStr = String.format("tv_%d", o)
            val mId = resources.getIdentifier(tvStr, "id", requireActivity().packageName)
            tvs[o] = rootView.findViewById(mId)
            tvs[o]!!.setOnClickListener(numberClick)
        }

        val mId = resources.getIdentifier("tv_point", "id", requireActivity().packageName)
        val pointer = rootView.findViewById<TextView>(mId)
        // The point key is optional and is only wired if the id resolves to a view.
        pointer?.setOnClickListener(numberClick)

        rootView.findViewById<View>(R.id.ll_del).setOnClickListener { v: View? ->
            val focused = et.firstOrNull { it.isFocused }
            val start = focused?.selectionStart ?: 0
            val editable = focused?.text
            // Delete removes the character before selectionStart; at position 0 nothing changes.
            if (start - 1 >= 0) {
                editable?.delete(start - 1, start)
            }
        }

        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // With several fields, confirm first moves focus to an empty next field and only calls
            // onConfirm once that field has text.
            if (et.size > 1) {
                val index = et.indexOfFirst { it.isFocused }
                if (index < et.size - 1) {
                    if (et[index + 1].text.isNullOrEmpty()) {
                        et[index + 1].requestFocus()
                    } else {
                        onConfirm()
                    }
                } else {
                    // 输入的是最后一个

                    onConfirm()
                }
            } else {
                // 输入的是最后一个

                onConfirm()
            }
        }

    }

    override fun pop() {
        // Before leaving, tells the MixPayFragment in the stack to refresh its payment list so it
        // reflects this leg.
        val fx = findFragment(MixPayFragment::class.java)
        (fx as MixPayFragment).refreshPayList()
        super.pop()
    }
}

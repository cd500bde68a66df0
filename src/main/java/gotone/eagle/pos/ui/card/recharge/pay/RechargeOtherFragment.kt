/*
 * Collects an amount for a recharge order paid through a non-card pay type, using an in-layout
 * numeric keypad instead of the system keyboard. Setup fills the amount from the activity-scoped
 * OrderPayViewModel, shows the cash section only for cash, wires the keypad, then asks the view
 * model for recharge activities. The activity result fills the bonus and points fields and hands
 * coupon entries to a dialog opened from the more button. The confirm button submits the order
 * through the same view model and shows any error in a common dialog.
 */
package gotone.eagle.pos.ui.card.recharge.pay

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentRechargeOtherBinding
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.bean.RechargeCoupon
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.invisible
import gotone.eagle.pos.util.ext.move2end
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.RechargeCouponDialog

class RechargeOtherFragment : BaseFragment<FragmentRechargeOtherBinding>() {

    companion object {
        fun newInstance(): RechargeOtherFragment {
            val args = Bundle()
            val fragment = RechargeOtherFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so the selected pay type and order total come from whatever
     * screen set them before this fragment.
     */
    private val mViewModel: OrderPayViewModel by activityViewModels()

    val editInput = MutableLiveData("")

    /**
     * Lazy, so the dialog is built on first use, when requireActivity is valid, not at fragment
     * construction.
     */
    private val couponDialog by lazy {
        RechargeCouponDialog.Builder(requireActivity())
    }

    override fun initData() {
        binding.apply {
            ff = this@RechargeOtherFragment
            vm = mViewModel

            tvInputMoney.setText(mViewModel.totalOrderAmount.value)
            tvInputMoney.move2end()

            include.commonTitle.text = "${mViewModel.selectPayType?.paymentName}收款"
            // A null selectPayType compares null against the cash code, so the cash layout is then
            // hidden.
            layoutCash.VisGone(mViewModel.selectPayType?.paymentCode == PayTypeEnum.Cash.paymentcode)

            initCustomKeyboardClickEventList(keyView.root, tvInputMoney)
            executePendingBindings()
        }
        refreshDiscount()
    }

    private fun refreshDiscount() {
        mViewModel.rechargeActivityList({ data ->
            val finalList = data.couponsList.toMutableList()
            // Discount strings become name-only coupons appended after the real coupons, so the
            // dialog lists both kinds in one list.
            data.discountList.forEach {
                val c = RechargeCoupon()
                c.couponName = it
                finalList.add(c)
            }

            binding.tvPresentAmount.setText(data.cashBack ?: "-")
            // The string "0" is treated as no points and shown as "-", as a null cashBack is on
            // the line above.
            binding.tvJifen.setText(if (data.integral !="0") data.integral else "-")
            if (finalList.isNotEmpty()) {
                couponDialog.submitList(finalList)
                binding.clickMore.visible()
            } else {
                binding.clickMore.invisible()
            }
        }, {
            // On failure the more button is hidden but keeps its space, the same as for an empty
            // list.
            binding.clickMore.invisible()
        })
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.cash_pay_sure -> {
                // Only an error callback is passed; on failure its msg() is shown in the common
                // dialog.
                mViewModel.rechargeOrder(error = {
                    showCommonDialog(desc = msg())
                })
            }

            R.id.click_more -> {
                // The dialog opens only when its dataList count is above zero, so a click with
                // nothing loaded does nothing.
                if (couponDialog.dataList > 0) {
                    couponDialog.show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Binding variables are cleared before super so the binding holds no reference to this
        // fragment or the view model after the view goes.
        binding.apply {
            ff = null
            vm = null
        }
        super.onDestroyView()
    }

    override fun layoutId(): Int = R.layout.fragment_recharge_other

    /**
     * 初始化自定义键盘
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        //1.设置所有EditText的获取焦点监听，如果有焦点就显示自定义键盘
        et.forEach { edit ->
            edit.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    rootView.visible()
                    hideSoftInput()
                }
            }
            edit.setOnClickListener {
                rootView.visible()
                hideSoftInput()
            }
            // Stops the system keyboard from opening on focus; the focus and click listeners above
            // show the custom keypad instead.
            edit.showSoftInputOnFocus = false
        }
        //2.设置10个按钮0~9及小数点的点击事件
        val views = arrayOfNulls<TextView>(10)
        val listener = View.OnClickListener { v ->
            v?.let {
                val text = (it as TextView).text.toString()
                val mFocusEditText = et.firstOrNull { edit ->
                    edit.isFocused
                }
                // Inserts the key's own label at the caret end; with no focused field nothing is
                // typed.
                mFocusEditText?.text?.insert(mFocusEditText.selectionEnd, text)
            }
        }
        for (i in 0..9) {
            val tvId = String.format("tv_%d", i)
            // Digit keys are found by resource name, tv_0 through tv_9, rather than by generated
            // ids.
            val tv: TextView = rootView.findViewById(resources.getIdentifier(tvId, "id", requireActivity().packageName))
            views[i] = tv
            views[i]!!.setOnClickListener(listener)
        }
        rootView.findViewById<TextView?>(
            resources.getIdentifier(
                "tv_point",
                "id",
                requireActivity().packageName
            )
        )?.setOnClickListener(listener)

        //3.设置删除的点击事件
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener {
            val mFocusEditText = et.firstOrNull { edit ->
                edit.isFocused
            }

            val editable = mFocusEditText?.text
            val start = mFocusEditText?.selectionStart ?: 0
            // Removes the character before the caret; at position 0 or with no focused field the
            // start is 0 and nothing is deleted.
            if (start - 1 >= 0 && editable != null) {
                editable.delete(start - 1, start)
            }
        }

        //4.设置确认的点击事件
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (et.size > 1) {
                // With no field focused this is -1, so the check below looks at the first field.
                val index: Int = et.indexOfFirst { edit ->
                    edit.isFocused
                }
                if (index < et.size - 1) {
                    val next_edit = et[index + 1]
                    // An empty next field gets focus; once it is filled, confirm closes the keypad
                    // and calls onConfirm.
                    if (next_edit.text.isNullOrEmpty()) {
                        next_edit.requestFocus()
                    } else {
                        rootView.gone()
                        onConfirm()
                    }
                } else {
                    rootView.gone()
                    onConfirm()
                }
            } else {
                // With one field, as here, confirm always hides the keypad and calls onConfirm.
                rootView.gone()
                onConfirm()
            }
        }
    }

    private fun onConfirm() {
    }
}

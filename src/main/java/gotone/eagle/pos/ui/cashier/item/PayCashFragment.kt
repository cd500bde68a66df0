/*
 * Runs the cash-payment screen: it inflates a change view stub bound to this fragment, wires a
 * custom numeric keypad to the amount field, and after a 300 ms delay fills that field with the
 * view model's real-pay amount. The change line is recomputed from editInput each time it changes,
 * and orderPay refuses any amount below the real pay before handing off to the view model.
 */
package gotone.eagle.pos.ui.cashier.item

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ViewStubCashChangeBinding
import gotone.eagle.pos.util.DoubleInputFilter
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.move2end
import gotone.eagle.pos.util.ext.visible

/**
 * Description: <PayCashFragment> 现金支付
 */
class PayCashFragment : OrderPayDetailFragment() {

    private lateinit var bindingStub: ViewStubCashChangeBinding
    /**
     * Observed to refresh the change text and compared against the real pay in orderPay, where a
     * null or non-numeric value counts as 0.0.
     */
    val editInput = MutableLiveData<String>("")

    companion object {
        fun newInstance() = PayCashFragment().apply { arguments = Bundle() }
    }

    override fun initData() {
        binding.viewStubTop.viewStub?.apply {
            this.layoutResource = R.layout.view_stub_cash_change
            // The non-null assertion requires the stub layout to be a data-binding layout;
            // bindingStub must be assigned here, because the lines below read it and a lateinit
            // read before assignment throws.
            bindingStub = DataBindingUtil.bind(inflate())!!
            bindingStub.ff = this@PayCashFragment
            bindingStub.executePendingBindings()
        }
        binding.keyView.viewStub?.inflate()
        // The length filter caps input at 10 characters, so "12345678.99" (11 characters) is
        // blocked even though it is below the numeric cap.
        bindingStub.tvInputMoney.filters = arrayOf(
            DoubleInputFilter(99999999.99),
            InputFilter.LengthFilter(10),
        )
        initCustomKeyboardClickEventList(binding.keyView.root, bindingStub.tvInputMoney)

        bindingStub.tvInputMoney.postDelayed({
            // LiveData delivers its current value on observe, so a discount set before the delay
            // still triggers this block once.
            mViewModel.mLiveDataDiscount.observe(this) {
                // Each discount emission hides the keypad and overwrites whatever was typed with
                // the new real pay.
                if (mViewModel.mLiveDataDiscount.value != null) {
                    binding.keyView.root.gone()
                }
                bindingStub.tvInputMoney.setText(mViewModel.getRealPay().toString())
                bindingStub.tvInputMoney.move2end()
            }
            bindingStub.tvInputMoney.setText(mViewModel.getRealPay())
            bindingStub.tvInputMoney.move2end()

            editInput.observe(this) { input ->
                val litres = PriceUtils.subtract(input, mViewModel.getRealPay())
                bindingStub.tvLitres.text = "找零：￥$litres"
            }
        }, 300L)
    }

    override fun orderPay() {
        if ((editInput.value?.toDoubleOrNull() ?: 0.0) < (mViewModel.getRealPay()?.toDoubleOrNull() ?: 0.0)) {
            ToastUtil.showToast("收款金额不能小于应付金额")
            return
        }
        // The callback shows the result message in a dialog.
        mViewModel.orderPay {
            showCommonDialog(desc = it.msg())
        }
    }

    /**
     * Replaces the system keyboard with the keypad in rootView: focusing or tapping a field shows
     * the pad, and key presses edit whichever field is focused.
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        rootView.gone()
        et.forEach { editText ->
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
                if (b) {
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
        // Clearing focus keeps the pad hidden until the field is tapped.
        et.firstOrNull()?.clearFocus()
        val tvList = arrayOfNulls<TextView>(10)
        val tvOnClick = View.OnClickListener { v ->
            if (v == null) return@OnClickListener
            val tvStr = (v as TextView).text.toString()
            et.firstOrNull { editText ->
                editText.isFocused
            }?.apply {
                this.text?.insert(this.selectionEnd, tvStr)
            }
        }

        for (i in 0 until 10) {
            // Keys are found by name tv_0 to tv_9; the cast throws if any id is missing from the
            // layout.
            tvList[i] = rootView.findViewById<View>(resources.getIdentifier(String.format("tv_%d", i), "id", requireActivity().packageName)) as TextView
            tvList[i]!!.setOnClickListener(tvOnClick)
        }
        rootView
            .findViewById<TextView>(resources.getIdentifier("tv_point", "id", requireActivity().packageName))
            ?.setOnClickListener(tvOnClick)

        rootView.findViewById<View>(R.id.ll_del)
            .setOnClickListener {
                val edit = et.firstOrNull { editText ->
                    editText.isFocused
                }

                // Deletes the character before the cursor; at position 0 nothing changes.
                val eStartPosition = edit?.selectionStart ?: 0
                val text = edit?.text
                text?.apply {
                    if (eStartPosition - 1 >= 0) {
                        text.delete(eStartPosition - 1, eStartPosition)
                    }
                }
            }

        rootView.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener {
                //判断是否有下一个输入框 如果下一个输入框为空 点击"确定"自动切换至下一个输入框中
                if (et.size > 1 && et.indexOfFirst { it.isFocused } < et.size - 1) {
                    val index = et.indexOfFirst { it.isFocused }
                    if (et[index + 1].text.isNullOrEmpty()) {
                        et[index + 1].requestFocus()
                        return@setOnClickListener
                    }
                }
                rootView.gone()
                onConfirm()
            }
    }

    override fun onDestroyView() {
        // Dropping the fragment reference stops the binding from holding it after the view is
        // gone.
        bindingStub.ff = null
        bindingStub.executePendingBindings()
        super.onDestroyView()
    }

    private fun onConfirm() {

    }

}

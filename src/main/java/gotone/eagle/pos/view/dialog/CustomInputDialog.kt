/*
 * Dialog for entering a count, prefilled with inputCount, using an on-screen digit keypad instead
 * of the system soft keyboard. initData wires the keypad to the single tvInputMoney field. The
 * digit, point and delete keys edit whichever passed EditText has focus, at its cursor. Confirm
 * checks that the text is a number of at least 1, then passes the raw string to success and
 * dismisses.
 */
package gotone.eagle.pos.view.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import gotone.eagle.pos.R
import gotone.eagle.pos.base.dialog.BaseDialogVMFragment
import gotone.eagle.pos.databinding.DialogInputDialogBinding
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.visible
import me.yokeyword.fragmentation.SupportHelper

class CustomInputDialog(
    var inputCount: String,
    var success: (String) -> Unit
) : BaseDialogVMFragment<DialogInputDialogBinding>() {
    override fun layoutId(): Int = R.layout.dialog_input_dialog

    override fun initData() {
        binding.apply {
            initCustomKeyboardClickEventList(keyView.root, tvInputMoney)
            closeIcon.setOnClickListener {
                dismiss()
            }
            ivClear.setOnClickListener {
                tvInputMoney.text.clear()
            }
            tvInputMoney.text.insert(0,inputCount)
        }
    }

    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        // Tapping a field shows the keypad and hides any soft keyboard that the tap raised.
        val clearOnClick: (View?) -> Unit = {
            rootView.visible()
            SupportHelper.hideSoftInput(it)
        }
        et.forEach { _et ->
            _et.setOnClickListener(clearOnClick)
            // Keeps focus from opening the system keyboard, so input comes only from the keypad.
            _et.showSoftInputOnFocus = false
        }
        et.firstOrNull()?.requestFocus()
        val mKeyNumbers = arrayOfNulls<TextView>(10)
        val keyBoardNumClick = View.OnClickListener { v ->
            v?.let {
                val currentText = (it as TextView).text.toString()
                // Only the focused field receives the key's label; with no focused field the tap
                // does nothing.
                val editText = et.find { e -> e.isFocused }
                editText?.text?.insert(editText.selectionEnd, currentText)
            }
        }
        // Digit keys are found by the names tv_0 through tv_9 in the keypad layout, and each of
        // them must exist there.
        for (i in 0..9) {
            val mBtnId = String.format("tv_%d", i)
            val mResourceId =
                resources.getIdentifier(mBtnId, "id", requireActivity().packageName)
            mKeyNumbers[i] = rootView.findViewById(mResourceId)
            mKeyNumbers[i]!!.setOnClickListener(keyBoardNumClick)
        }
        val tvPoint: TextView? = rootView.findViewById(
            resources.getIdentifier(
                "tv_point",
                "id",
                requireActivity().packageName
            )
        )
        // The point key is optional and, when present, inserts its own label just like a digit.
        tvPoint?.setOnClickListener(keyBoardNumClick)
        val delClick = View.OnClickListener {
            val editText = et.find { e -> e.isFocused }
            val startPosition: Int = editText?.selectionStart ?: 0
            val editable = editText?.text
            // Removes the character before the cursor, so text 12 with the cursor at 2 becomes 1;
            // at position 0 or with no focused field nothing changes.
            if (startPosition - 1 >= 0 && editable != null) {
                editable.delete(startPosition - 1, startPosition)
            }
        }
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener(delClick)
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { v ->
            if (et.size > 1) {
                val editTextIndex = et.indexOfFirst { e -> e.isFocused }
                if (editTextIndex < et.size - 1) {
                    val nextEditText = et[editTextIndex + 1]
                    if (nextEditText.text.isNullOrEmpty())
                        nextEditText.requestFocus()
                    else onConfirm()
                } else onConfirm()
            } else onConfirm()
        }
    }

    private fun onConfirm() {
        val s = binding.tvInputMoney.text.toString()
        // Empty or non-numeric text shows a toast and leaves the dialog open.
        if (s.toDoubleOrNull() == null) {
            ToastUtil.showToast("请输入")
            return
        }
        // Values below 1, such as 0.5, are rejected; 1.5 passes, and success receives the string
        // unchanged.
        if (s.toDouble() < 1) {
            ToastUtil.showToast("数量不可小于1")
            return
        }
        success(s)
        dismiss()
    }
}

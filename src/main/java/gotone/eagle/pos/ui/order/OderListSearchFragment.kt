/*
 * A search screen for orders that replaces the system keyboard with an on-screen keypad held in
 * keyView, which types into editSearch. When the keypad's confirm key is pressed, the keypad hides
 * and whenAction copies the typed text into the inherited filterBean. If that text is not empty,
 * whenAction then calls refreshRequest. Tapping the close icon, or any new value of editInput,
 * empties the result list. The close icon also brings the keypad back.
 */
package gotone.eagle.pos.ui.order

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentOrderSearchListBinding
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.visible

class OderListSearchFragment : OrderListBaseFragment<FragmentOrderSearchListBinding>() {

    /**
     * Starts as an empty string. Because LiveData delivers its current value once the observer
     * becomes active, the observer added in initView runs at least once with this value.
     */
    val editInput = MutableLiveData("")

    companion object {
        // The Bundle has no "type" key, so the base class sets mType to "" and falls back to order
        // type id 1.
        fun newInstance(): OderListSearchFragment {
            return OderListSearchFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_order_search_list

    override fun initView() {
        super.initView()
        binding.ff = this
        binding.executePendingBindings()
        autoRequestData = false
        setErrorText("暂无数据")
        // Resets the screen to its initial search state: empty text, no results and the keypad
        // showing again.
        binding.imgClose.setOnClickListener{
            binding.editSearch.setText("")
            orderListAdapter.submitList(null)
            binding.keyView.root.visible()

        }

        // Only one EditText is passed, so the confirm key always takes its single-field branch.
        initCustomKeyboardClickEventList(binding.keyView.root, binding.editSearch)

        // Clears any shown results whenever editInput emits, so old results are not left under
        // changed input.
        editInput.observe(this){
            orderListAdapter.submitList(null)
        }
    }

    /**
     * The same text goes into both orderCode and phone, so checking orderCode alone also covers
     * phone. For example, typing 13800 sets both fields to 13800.
     */
    private fun whenAction() {
        filterBean.orderCode = binding.editSearch.text.toString()
        filterBean.phone = binding.editSearch.text.toString()
        if (filterBean.orderCode.isNullOrEmpty()) {
            ToastUtil.showToast("请输入搜索信息")
            return
        }
        // 发起请求
        refreshRequest()
    }

    /**
     * Turns the views inside rootView into a keypad for the given fields. Each field suppresses
     * the system keyboard on focus and on click, and the first field takes focus at once.
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        for (editText in et) {
            editText.setOnFocusChangeListener { _, hasFocus ->
                // 当 EditText 获得焦点时，显示键盘
                if (hasFocus) {
                    rootView.visible()
                    hideSoftInput()
                }
            }

            // 不调用系统键盘
            editText.setOnClickListener {
                rootView.visible()
                hideSoftInput()
            }
            editText.showSoftInputOnFocus = false
        }

        et.firstOrNull()?.requestFocus()

        // Each digit key and the point key inserts its own label at the cursor of whichever field
        // has focus; with no focused field, nothing happens. For example, with text 12 and the
        // cursor at 2, pressing key 5 gives 125.
        val tvClickListener = View.OnClickListener {clickView->
            if (clickView != null){
                val numString = (clickView as TextView).text.toString()
                val focusedEditText = et.find { it.isFocused }

                focusedEditText?.apply {
                    val startSelection = selectionEnd
                    text?.insert(startSelection, numString)
                }
            }

        }

        // The ten digit keys are found by the resource names tv_0 through tv_9 rather than by
        // fixed ids.
        val tvs =  arrayOfNulls<TextView>(10)

        for (i in 0 until tvs.size) {
            val resIdStr = String.format("tv_%d", i)
            val resId = resources.getIdentifier(resIdStr, "id", requireActivity().packageName)
            tvs[i] = rootView.findViewById<View>(resId) as TextView
            tvs[i]?.setOnClickListener(tvClickListener)
        }

        // The point key is looked up the same way, but a safe call is used, so a layout without
        // tv_point is still accepted.
        rootView.findViewById<TextView>(resources.getIdentifier("tv_point", "id",  requireActivity().packageName))?.setOnClickListener(tvClickListener)

        // Deletes the character before the cursor. For example, with text 125 and the cursor at 3,
        // it deletes the range 2 to 3 and leaves 12. With the cursor at 0, or no focused field,
        // newStart is -1 and nothing is deleted.
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener {
            val focusedEditText = et.find { it.isFocused }
            var startIndex = 0
            focusedEditText?.let {
                startIndex = it.selectionStart
            }

            val editable = focusedEditText?.text
            val newStart = startIndex - 1

            if (newStart >= 0) {
                editable?.delete(newStart, startIndex)
            }
        }

        // With several fields, confirm first moves focus to the next field if that field is empty,
        // and only searches otherwise. If no field is focused, indexOfFirst gives -1, so the field
        // at index 0 is checked.
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (et.size > 1) {
                val findIndex = et.indexOfFirst { it.isFocused }
                if (findIndex < et.size - 1) {
                    val nextIndex = findIndex + 1
                    val nextText = et[nextIndex].text
                    if (nextText.isNullOrEmpty()) {
                        et[nextIndex].requestFocus()
                    } else {
                        rootView.gone()
                        onConfirm()
                    }
                } else {
                    rootView.gone()
                    onConfirm()
                }
            }else{
                rootView.gone()
                onConfirm()
            }
        }
    }

    private fun onConfirm(){
        whenAction()
    }
}

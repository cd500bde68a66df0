/*
 * Lets the user look up a member by phone number, typed on an on-screen numeric keypad, and then
 * opens either a card-loss screen or a card-binding screen. The view model's mPhoneInput is
 * observed, and onConfirm runs vipLogin when it reaches 11 characters or when the confirm key is
 * tapped. A single returned member is selected and opened at once. Several members are listed in
 * the adapter, and tapping one selects it and navigates. The "type" argument decides the
 * destination.
 */
package gotone.eagle.pos.ui.card.bind

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentBindCardBinding
import gotone.eagle.pos.ui.card.loss.LossSelectCardFragment
import gotone.eagle.pos.ui.home.PhoneListAdapter
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.ToastUtil

class CardManagerUserLoginFragment : BaseFragment<FragmentBindCardBinding>() {

    companion object {

        /**
         * The type is stored under the "type" key and read back lazily by mType, where "LOSS"
         * selects the loss flow.
         */
        fun newInstance(type: String): CardManagerUserLoginFragment {
            val fragment = CardManagerUserLoginFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * activityViewModels shares one instance with the next fragments, so the member chosen here
     * through selectMember is visible to them.
     */
    private val mViewModel: OpenCardViewModel by activityViewModels()

    private val mPhoneAdapter = PhoneListAdapter()

    /**
     * Missing arguments give an empty string, which falls through to the binding flow.
     */
    private val mType: String by lazy {
        arguments?.getString("type") ?: ""
    }

    override fun initData() {
        binding.vm = mViewModel
        initCustomKeyboardClickEvent(binding.editText, binding.keyView.root)
        binding.editText.requestFocus()

        binding.recyclerVipList.adapter = mPhoneAdapter
        binding.executePendingBindings()
        mPhoneAdapter.setOnItemClickListener { _, _, position ->
            mPhoneAdapter.getItem(position)?.apply {
                mViewModel.selectMember(this)
                startFragment()
            }
        }

        // Submitting only at exactly 11 characters confirms a full number automatically; other
        // lengths wait for the confirm key.
        mViewModel.mPhoneInput.observe(this) {
            if (it.length == 11) {
                onConfirm()
            }
        }
    }

    private fun startFragment() {
        if (mType == "LOSS") {
            start(LossSelectCardFragment.newInstance())
        } else {
            start(BindReadCardFragment.newInstance())
        }
    }

    private fun onConfirm() {
        // A null or empty members list shows a toast asking the user to open a card first; exactly
        // one member skips the list.
        mViewModel.vipLogin("RECHARGE") {
            if (it.members.isNullOrEmpty()) {
                ToastUtil.showToast("手机号不存在，请先进行开卡操作")
            } else {
                if (it.members.size == 1) { //如果只有一个会员卡，则直接进入下一页
                    mViewModel.selectMember(it.members.first())
                    startFragment()
                } else {//多个会员卡，列表显示，可选择
                    mPhoneAdapter.submitList(it.members)
                }
            }
        }
    }

    /**
     * 初始化自定义数字键盘
     */
    private fun initCustomKeyboardClickEvent(
        editText: EditText,
        rootView: View
    ) {
        // 隐藏系统键盘
        editText.setShowSoftInputOnFocus(false)
        // Slots 0 to 9 hold the digit keys tv_0 to tv_9, found by resource name; the !! makes a
        // missing digit view throw, while tv_point is optional through ?.
        val textViews = arrayOfNulls<TextView>(10)
        val listener =
            View.OnClickListener { v ->
                if (v != null) {
                    val str = (v as TextView).text
                        .toString()
                    // 向光标位置添加字符
                    editText.text
                        .insert(editText.selectionEnd, str)
                }
            }
        for (i in 0..9) {
            // 动态生成组件id，形如：tv_0，tv_1等
            val id = String.format("tv_%d", i)
            // 动态获取id
            val rootId = resources.getIdentifier(
                id,
                "id",
                requireActivity().packageName
            )
            textViews[i] = rootView.findViewById(rootId)
            textViews[i]!!.setOnClickListener(listener)
        }
        val elseId = resources.getIdentifier(
            "tv_point",
            "id",
            requireActivity().packageName
        )
        val tvElse = rootView.findViewById<TextView>(elseId)
        tvElse?.setOnClickListener(listener)

        // 根据id添加事件
        rootView.findViewById<View>(R.id.ll_del)
            .setOnClickListener { v: View? ->
                // 删除前一个字符
                val start =
                    editText.selectionStart
                val editable = editText.text
                // With the cursor at 0 nothing is deleted; with the cursor at 3, the character at
                // index 2 is removed.
                if (start - 1 >= 0) {
                    editable.delete(start - 1, start)
                }
            }

        // 根据id添加事件
        rootView.findViewById<View>(R.id.tv_confirm)
            .setOnClickListener {
                // Runs the same lookup as the 11-digit auto-submit.
                onConfirm()
            }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bind_card
    }
}

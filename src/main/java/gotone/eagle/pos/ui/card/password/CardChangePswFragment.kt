/*
 * Account-operation screen that sets the shared title and makes the input field act as a button,
 * which moves on to the send page for changing the password.
 */
package gotone.eagle.pos.ui.card.password

import android.os.Bundle
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentChangePasswordBinding
import gotone.eagle.pos.util.ext.singleClick

/**
 * 账户操作 - 点击输入框进入发送修改密码页面
 */
class CardChangePswFragment : BaseFragment<FragmentChangePasswordBinding>() {

    companion object {
        fun newInstance(): CardChangePswFragment {
            val fragment = CardChangePswFragment()
            val args = Bundle()
            // The arguments are an empty Bundle, and initData reads nothing from them.
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_change_password

    override fun initData() {
        binding.include.commonTitle.text = "账户操作"

        binding.editText.singleClick {
            startWithPop(CardSendChangePswFragment.newInstance())
        }
    }

}

/*
 * Shows the change-login-password screen: it hands itself and a fragment-scoped ChangePswViewModel
 * to the data-binding layout, then fills in the title and the saved user's username. userForgetPsw
 * opens the forgot-password screen.
 */
package gotone.eagle.pos.ui.setting.psw

import android.os.Bundle
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.databinding.FragmentSettingPswBinding
import gotone.eagle.pos.ui.vm.ChangePswViewModel
import gotone.eagle.pos.util.UserApp

class SetChangePswFragment : BaseHttpFragment<FragmentSettingPswBinding>() {

    companion object {
        fun newInstance(): SetChangePswFragment {
            val fragment = SetChangePswFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    val mViewModel: ChangePswViewModel by viewModels()

    override fun initData() {
        val binding = binding
        binding.ff = this
        binding.vm = mViewModel
        binding.includeTitle.commonTitle.text = "修改登录密码"
        // With no saved user, the safe call gives null, so the field shows nothing.
        binding.tvPhone.text = UserApp.saveUser?.username
        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()
    }

    fun userForgetPsw() {
        start(SetForgetPswFragment.newInstance())
    }

    override fun layoutId(): Int {
        return R.layout.fragment_setting_psw
    }
}

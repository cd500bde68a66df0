/*
 * Send page of the password change: it ties HttpViewModel's loading state to this fragment's
 * loading view and sets the title, and initData makes no request through the view model.
 */
package gotone.eagle.pos.ui.card.password

import android.os.Bundle
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentChangePswSendBinding
import gotone.eagle.pos.ui.vm.HttpViewModel

/**
 * 修改密码 - 发送页面
 */
class CardSendChangePswFragment : BaseFragment<FragmentChangePswSendBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so each new instance of the page gets its own
     * HttpViewModel.
     */
    private val httpViewModel: HttpViewModel by viewModels()

    companion object {
        fun newInstance(): CardSendChangePswFragment {
            val fragment = CardSendChangePswFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_change_psw_send

    override fun initViewModelLoading() {
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    override fun initData() {
        binding.include.commonTitle.text = "账户操作"
    }
}

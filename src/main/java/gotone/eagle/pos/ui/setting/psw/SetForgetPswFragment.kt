/*
 * Resets the password with an SMS code. A code request first asks the view model for a count; at 3
 * or more it goes through an image-code dialog, otherwise it asks for the SMS code directly.
 * Either path then starts a countdown that is posted into mCountTime. The "isFirst" argument is
 * read in initData. It switches the title and decides what happens after a successful change.
 */
package gotone.eagle.pos.ui.setting.psw

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.aop.SingleClick
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentForgetPswBinding
import gotone.eagle.pos.ui.vm.ChangePswViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.CheckImgCodeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SetForgetPswFragment : BaseFragment<FragmentForgetPswBinding>() {
    val mViewModel by viewModels<ChangePswViewModel>()
    /**
     * Holds the countdown label, from "60S" down to "0S", then empty. postValue is used because
     * the label is written from a background coroutine.
     */
    val mCountTime = MutableLiveData("")
    var isFirst = false

    companion object {
        fun newInstance(isFirst: Boolean = false) = SetForgetPswFragment().also {
            it.arguments = Bundle().apply {
                putBoolean("isFirst", isFirst)
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_forget_psw
    }

    @SingleClick
    fun checkImgCode() {
        mViewModel.getSmsCodeCount {
            if (it >= 3) {
                val showDialog = CheckImgCodeDialog {
                    showCode()
                }
                showDialog.show(parentFragmentManager, "checkImgCode")
            } else mViewModel.getSmsCode {
                showCode()
            }
        }
    }


    override fun initData() {
        binding.ff = this
        binding.vm = mViewModel
        binding.includeTitle.commonTitle.text = "忘记密码"
        binding.tvPhone.text = UserApp.saveUser?.username
        // Must be read before the title check below. A missing argument counts as false.
        isFirst = arguments?.getBoolean("isFirst", false) == true
        if (isFirst) {
            binding.includeTitle.commonTitle.text = "修改密码"
            binding.showTitle.visible()
        }
        binding.executePendingBindings()
        binding.tvNext.setOnClickListener {
            mViewModel.changePswPosSms {
                // Pops back when opened with isFirst. Otherwise it waits one second, then restarts
                // the app.
                if (isFirst) pop()
                else launchIo {
                    delay(1000)
                    AppUtils.reStartApp()
                }
            }
        }
    }

    // Counts down from 60 seconds before a new code can be requested
    fun showCode() {
        launchIo {
            // Counts 61 values, 60 down to 0 inclusive, one second each, before the label clears.
            for (i in 60 downTo 0) {
                mCountTime.postValue("${i}S")
                delay(1000)
            }
            mCountTime.postValue("")
            // The hint is a view property, so the change is made on the main thread.
            withContext(Dispatchers.Main) {
                binding.btnCode.hint = "重新获取"
            }
        }
    }
}

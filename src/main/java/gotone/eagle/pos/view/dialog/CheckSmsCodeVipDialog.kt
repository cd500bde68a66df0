/*
 * Collects a four-digit SMS code for a phone number, verifies it through ImgCodeVipViewModel and
 * passes the resulting VipBean to the success callback before dismissing. Verification starts from
 * the confirm button or automatically once the input reaches four characters. The code button
 * first asks the view model for a send count, giving up through error() at three or more;
 * otherwise it requests a code and starts a 60-second countdown published through mCountTime,
 * which the layout reads via binding.ff.
 */
package gotone.eagle.pos.view.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.dialog.BaseDialogVMFragment
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.databinding.DialogCheckSmsCodeBinding
import gotone.eagle.pos.ui.vm.ImgCodeVipViewModel
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CheckSmsCodeVipDialog(
    var showCountDown: Boolean,
    var phone: String,
    var success: (VipBean) -> Unit,
    var error: () -> Unit = {},
    var onCancel: () -> Unit = {}
) : BaseDialogVMFragment<DialogCheckSmsCodeBinding>() {

    // Empty while idle; showCode posts "60S" down to "0S", then clears it back to "".
    val mCountTime: MutableLiveData<String> = MutableLiveData("")

    override fun layoutId(): Int = R.layout.dialog_check_sms_code

    override fun initData() {

        val mViewModel: ImgCodeVipViewModel by viewModels()
        setOnConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dismiss()
                this@CheckSmsCodeVipDialog.onCancel()
            }

            override fun onConfirm(dialog: DialogFragment) {
                val s = binding.tvInputMoney.text.toString()
                // Input shorter than 4 characters is rejected with a toast; exactly 4 is verified,
                // and longer input passes this check but fails the next one, so nothing happens.
                if (s.isEmpty() || s.length < 4) {
                    ToastUtil.showToast("请输入4位数字的验证码")
                    return
                }
                if (s.length == 4) mViewModel.checkVipSmsAndRegister(
                    phone,
                    s
                ) {
                    success(it)
                    this@CheckSmsCodeVipDialog.dismiss()
                }
            }
        })
        binding.tvInputMoney.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val s1 = binding.tvInputMoney.text.toString()
                // Typing the fourth character submits the code without the confirm button being
                // pressed.
                if (s1.length == 4) {
                    mViewModel.checkVipSmsAndRegister(phone, s1) {
                        success(it)
                        this@CheckSmsCodeVipDialog.dismiss()
                    }
                }
            }
        })
        mViewModel.initBaseLoading(baseVmLoading)
        binding.btnCode.singleClick {
            // At a count of 3 or more the dialog ends through error() without sending; below that,
            // the countdown starts only inside the callback of the code request.
            mViewModel.vipSendSmsCount(phone) { count ->
                if (count >= 3) {
                    error()
                    dismiss()
                } else {
                    mViewModel.getVipSmsCaptcha(phone) {
                        showCode()
                    }
                }
            }
        }
        binding.ff = this
        binding.executePendingBindings()
        // When the caller sets showCountDown, the countdown starts at once without a code being
        // requested here.
        if (showCountDown) showCode()
    }

    fun showCode() {
        launchIo {
            // Steps i = 60 to 0 post "60S" to "0S" one second apart, then i = -1 clears the text
            // and breaks, so a run lasts about 61 seconds.
            for (i in 60 downTo -1) {
                if (i == -1) {
                    mCountTime.postValue("")
                    withContext(Dispatchers.Main) {
                    }
                    break
                }
                mCountTime.postValue("${i}S")
                delay(1000)
            }
        }
    }

    override fun onDestroyView() {
        // Drops the binding's reference to this dialog before unbinding, while the view is still
        // present.
        binding.ff = null
        binding.unbind()
        binding.executePendingBindings()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // 延迟显示输入法
        binding.tvInputMoney.postDelayed({
            // 显示软键盘
            binding.tvInputMoney.requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                binding.tvInputMoney,
                InputMethodManager.SHOW_FORCED
            )
        }, 500)
    }
}

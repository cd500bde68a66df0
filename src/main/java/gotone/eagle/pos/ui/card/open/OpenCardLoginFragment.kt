/*
 * Runs the member-login step of card opening. The phone number and SMS code are typed on an
 * in-page numeric keypad. The SMS code can be requested, with an image-captcha dialog in some
 * cases. The shared activity view model then logs in, picks the first returned member, and moves
 * the activity on to the read-card step. The keypad replaces the system soft keyboard and writes
 * into whichever field has focus, and its confirm key either moves focus forward or presses next.
 * A 60-second countdown label is published through mCountTime.
 */
package gotone.eagle.pos.ui.card.open

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.databinding.FragmentOpenCardBinding
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.CheckImgCodeVipDialog
import kotlinx.coroutines.delay

/**
 * 用户登录过程
 */
class OpenCardLoginFragment : BaseHttpFragment<FragmentOpenCardBinding>() {

    companion object {
        fun newInstance(): OpenCardLoginFragment {
            val args = Bundle()
            val fragment = OpenCardLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once when the fragment is created; onCodeClick checks openCardCheckPhone == 1 to decide
     * whether SMS verification comes before login.
     */
    val config = UserApp.getCashierConfig()
    /**
     * Countdown text for the send-code button, empty when idle; it is set from an IO coroutine, so
     * postValue is used rather than setValue.
     */
    val mCountTime = MutableLiveData("")

    /**
     * Scoped to the activity, so phone input and the selected member stay available to the later
     * step fragments.
     */
    val mViewModel: OpenCardViewModel by activityViewModels()
    override fun layoutId(): Int {
        return R.layout.fragment_open_card
    }

    override fun initData() {
        binding.ff = this
        binding.vm = mViewModel
        binding.executePendingBindings()

        // Debug builds only: a long press on next calls login directly and skips SMS verification.
        if (AppUtils.runDebug()) {
            binding.tvNext.setOnLongClickListener {
                ToastUtil.showToast("请勿使用这种方式！")
                userLoginNext()
                true
            }
        }

        initCustomKeyboardClickEventList(binding.keyView.root, binding.editPhone, binding.editCode)
        // Proceeds automatically once the phone text is 11 characters and next is enabled, so
        // typing the 11th digit fires onCodeClick through performClick.
        mViewModel.mPhoneInput.observe(this) {
            if (it.length == 11 && binding.tvNext.isEnabled) {
                binding.tvNext.performClick()
            }
        }
    }

    fun onCodeClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                //开卡需要校验手机号时先验证短信验证码
                if (config.value?.openCardCheckPhone == 1) {
                    mViewModel.verifySmsCaptcha {
                        userLoginNext()
                    }
                } else {
                    userLoginNext()
                }
            }

            R.id.btn_code -> {
                val phone = mViewModel.mPhoneInput.value ?: ""
                // The callback value decides the path: 3 or more opens the image-captcha dialog,
                // anything lower requests the SMS code directly, and both paths start the
                // countdown in their success callback.
                mViewModel.vipSendSmsCount(phone) { scale ->
                    if (scale >= 3) {
                        //显示图形验证码
                        val dialog = CheckImgCodeVipDialog(phone, {
                            showCode()
                        })
                        dialog.show(parentFragmentManager, "checkImgCode")
                    } else {
                        mViewModel.getSmsCaptcha {
                            showCode()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    private fun userLoginNext() {
        // A null or empty member list means the phone has no card, so only a toast is shown and
        // the step does not advance.
        mViewModel.vipLogin("LOGIN") {
            if (it.members.isNullOrEmpty()) {
                ToastUtil.showToast("手机号不存在，请先进行开卡操作")
            } else {
                //选择第一个会员信息；
                mViewModel.selectMember(it.members.first())
                // The cast requires the host to be OpenCardActivity; its step indicator advances
                // before the read-card fragment is pushed.
                val activity = requireActivity() as OpenCardActivity

                activity.fragmentStepNext()
                start(OpenReadCardFragment.newInstance())
            }
        }
    }

    fun showCode() {
        launchIo {
            // Posts 60S, 59S, down to 0S one second apart; after 0S, code becomes -1, and after
            // the last delay the label is cleared and the loop ends, about 61 seconds in all.
            var code = 60
            while (code >= 0) {
                mCountTime.postValue("${code}S")
                code--
                delay(1000)
                if (code == -1) {
                    mCountTime.postValue("")
                }
            }
        }
    }

    /**
     * The order of the fields passed as et is the order the confirm key moves focus through.
     */
    private fun initCustomKeyboardClickEventList(
        rootView: View,
        vararg et: EditText
    ) {
        for (text in et) {
            text.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        rootView.visible() // 获取焦点时内容时候显示
                        hideSoftInput()
                    }
                }

            text.setOnClickListener {
                rootView.visible() // 获取焦点时内容时候显示
                hideSoftInput() // 隐藏系统默认的软键盘
            }

            // Keeps the system keyboard hidden; focus and clicks show the custom keypad instead.
            text.showSoftInputOnFocus = false
        }
        et.firstOrNull()?.requestFocus()

        val tv = arrayOfNulls<TextView>(10)
        //键盘数字点击事件
        val listener = View.OnClickListener {
            if (it != null) {
                val num = (it as TextView).text.toString() //获取按钮值
                var editText: EditText? = null
                for (item in et) {
                    if (item.isFocused) {
                        editText = item
                        break
                    }
                }
                // Inserts at the cursor end of the focused field; if no field has focus the key
                // press does nothing.
                editText?.text?.insert(editText.selectionEnd, num) //获取光标位置插入数字
            }
        }
        // Digit keys are found by the resource names tv_0 to tv_9, and the !! means each of them
        // must exist in the keypad layout.
        for (i in 0..9) {
            val resName = String.format("tv_%d", i)
            val res = resources.getIdentifier(
                resName,
                "id",
                requireActivity().packageName
            )
            tv[i] = rootView.findViewById(res)
            tv[i]!!.setOnClickListener(listener)
        }
        //小数点
        rootView.findViewById<TextView?>(
            resources.getIdentifier(
                "tv_point",
                "id",
                requireActivity().packageName
            )
        )?.setOnClickListener(listener)
        //退格
        rootView.findViewById<View>(R.id.ll_del)
            .setOnClickListener {
                var editText: EditText? = null
                for (item in et) {
                    if (item.isFocused) {
                        editText = item
                        break
                    }
                }
                // Deletes the character before the cursor; with the cursor at 0 or no focused
                // field, nothing is removed.
                val start = editText?.selectionStart ?: 0
                val editable = editText?.text
                if (start - 1 >= 0 && editable != null) {
                    editable.delete(start - 1, start) //选择删除
                }
            }
        //确认
        rootView.findViewById<TextView>(R.id.tv_confirm)
            .setOnClickListener {
                //下一个输入框为空且可见时先切换焦点
                if (et.size > 1) {
                    // Stays -1 when no field has focus; index 0 is then the one checked as the
                    // next field.
                    var currentFoucs = -1
                    for (foucs in et.indices) {
                        if (et[foucs].isFocused) {
                            currentFoucs = foucs
                            break
                        }
                    }
                    val pos = et.size - 1
                    // For example, confirm pressed on the phone field while the code field is
                    // empty and visible moves focus to the code field and keeps the keypad open.
                    if (currentFoucs < pos && (et[currentFoucs + 1].text.isNullOrEmpty()) && et[currentFoucs + 1].visibility == View.VISIBLE) {
                        et[currentFoucs + 1].requestFocus()
                        return@setOnClickListener
                    }
                }

                // Otherwise the keypad is hidden and confirm acts as a press on next.
                rootView.gone()
                onConfirm()
            }

    }


    private fun onConfirm() {
        binding.tvNext.performClick()
    }

}

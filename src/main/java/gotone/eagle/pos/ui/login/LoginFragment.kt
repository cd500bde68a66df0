/*
 * Drives the login screen. On start it runs InitDataLoadCredentials on the IO dispatcher and then
 * sets the version and SN label on the main thread. Separately, it requests print settings only
 * when an earlier login left a token. The login button validates the phone and password, saves the
 * phone in the background, and hands an MD5 of the password to LoginViewModel with success and
 * error callbacks. Outside release builds, initDebugData adds controls to choose the base URL,
 * edit the SN and open other screens.
 */
package gotone.eagle.pos.ui.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityLoginBinding
import gotone.eagle.pos.http.Url
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.ui.vm.LoginViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.PosLoginPost
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.util.print.base.BasePrintManager
import gotone.eagle.pos.view.dialog.InputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginFragment : BaseFragment<ActivityLoginBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes while the
     * fragment exists.
     */
    val mLoginVm: LoginViewModel by viewModels()

    override fun initData() {
        super.initData()
        initDebugData()
        launchMain {
            withContext(Dispatchers.IO) {
                // The loader is built with this fragment and invoked at once. The version label is
                // set only after it returns, back on the main dispatcher.
                InitDataLoadCredentials(this@LoginFragment)()
            }
            binding.tvVersion.text = "V:${AppUtils.appVersionName}\nSN:${AppUtils.localSN}\n点击测试语音和打印功能\n231027003002"
        }
        launchIo {
            //是否是第一次登录，如果是第一次登录,不请求打印配置
            val isFirstLogin = SPUtil.getParam(requireActivity(), "is_first_login", true) == true
            if (!isFirstLogin) {
                // An empty token skips the request even after an earlier login.
                if (UserApp.token.isNotEmpty()) {
                    commonSettingViewModel.initPrintSetting()
                } else {
                    AppLog.e("修改过密码？token为null不再请求")
                }
            }
        }
        binding.button.singleClick {
            // Both inputs are trimmed, so entries of only spaces fail the empty checks below.
            val phone = binding.textView3.text.toString().trim()
            val password = binding.textView7.text.toString().trim()

            if (phone.isEmpty()) {
                ToastUtil.showToast("请输入用户名")
                return@singleClick
            }
            if (password.isEmpty()) {
                ToastUtil.showToast("请输入密码")
                return@singleClick
            }

            // Checked only after both emptiness checks. For example, a 10-digit number stops here,
            // and nothing is saved or sent.
            if (phone.length != 11) {
                ToastUtil.showToast("手机号长度不足11位！")
                return@singleClick
            }
            // Not awaited, so saving may finish after the login request has started.
            launchIo {
                SavePhoneNumber(phone)()
            }
            var posLoginPost = PosLoginPost()
            posLoginPost.username = phone.trim()
            // The request carries only the MD5 of the trimmed password. The plain password goes to
            // LoginClickAction.
            posLoginPost.password = password.MD5()
            mLoginVm.realLogin(posLoginPost, LoginClickAction(password, this), LoginErrorHandler(this))
        }

        binding.tvVersion.setOnClickListener {//测试播报及打印
            SpeakHelper.speak("点击测试语音和打印功能")
            launchIo {
                // Printing runs off the main thread while the speech call runs on it.
                BasePrintManager.mPrinter.printDemo()
            }
        }

        binding.textView4.setOnClickListener {
            // Clears only the phone field. The password is left as it is.
            binding.textView3.setText("")
        }
    }

    private fun initDebugData() {
        //目前只在release版本进行区分、其他版本都可以选择url和SN
        if (AppUtils.runRelease()) return
        AppUtils.runDebug()
        binding.button.setOnLongClickListener {
            // Long-pressing login opens MainActivity and finishes this activity without any login
            // request.
            requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
            return@setOnLongClickListener true
        }
        launchMain {
            withContext(Dispatchers.IO) {
                LoadBaseUrl(this@LoginFragment)()
            }
            // These labels read Url and AppUtils only after LoadBaseUrl has run on the IO
            // dispatcher.
            binding.buttonUrl.text = Url.getBaseUrl()
            binding.buttonSn.text = AppUtils.getSN()
        }
        binding.buttonUrl.visible()
        binding.buttonSn.visible()

        binding.buttonUrl.singleClick {
            // Starts as the current URL, so confirming without picking a row keeps it.
            var selectUrl = Url.getBaseUrl()
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity());
            builder.setIcon(R.drawable.icon_logo_login);
            builder.setTitle("选择环境");//给对话框设置标题
            // The checked row is found by matching the label text against the list. A label not in
            // the list gives -1, which leaves no row checked.
            builder.setSingleChoiceItems(Url.getUrlList(), Url.getUrlList().indexOf(binding.buttonUrl.text), { dialog: DialogInterface?, which: Int ->
                selectUrl = Url.getUrlList()[which]
            });
            builder.setPositiveButton("确定", { dialog: DialogInterface?, which: Int ->
                Url.setBaseUrl(selectUrl)
                binding.buttonUrl.text = selectUrl
                SPUtil.setParam(AppUtils.getContext(), "BASEURL", selectUrl)
            });
            // Cancel discards selectUrl and changes nothing.
            builder.setNegativeButton("取消", { dialog: DialogInterface?, which: Int ->
            });
            val mDialog = builder.create();
            mDialog.show()
        }

        binding.buttonSn.singleClick {
            InputDialog.Builder(requireActivity())
                .setTitle("输入SN保存即可")
                .setContent(AppUtils.getSN())
                .setHint("")
                .setConfirm("保存")
                .setCancel("恢复默认")
                .setListener(SnInputListener(this))
                .show()
        }

        binding.textView.setOnClickListener {
            OrderDetailRootActivity.startAc(requireActivity(), "200000005538360")
            mLoginVm.testLogin()
        }
    }

    override fun initViewModelLoading() {
        mLoginVm.initBaseLoading(baseVmLoading)
    }

    override fun layoutId() = R.layout.activity_login

    companion object {
        fun newInstance() = LoginFragment().apply {
            // Gives every new instance a non-null, empty arguments Bundle.
            arguments = Bundle()
        }
    }
}

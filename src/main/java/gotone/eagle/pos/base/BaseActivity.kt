/*
 * Base activity for data-binding pages. It inflates the layout, drives a loading dialog from a
 * LiveData, and forwards NFC tech-discovered intents to the card reader. In onCreate, the binding
 * is created and initView runs at once, while initViewModelLoading and initData run later, once
 * the main looper is idle. Unless needCheckToken returns false, it collects error codes from an
 * app-wide MqttViewModel and shows a single re-login dialog.
 */
package gotone.eagle.pos.base

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.base.loding.DialogBean
import gotone.eagle.pos.base.loding.DialogLiveData
import gotone.eagle.pos.base.loding.LoadingDialog
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.card.ByteUtil
import gotone.eagle.pos.util.card.ReadCardManger
import gotone.eagle.pos.util.ext.dogger
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.singleClick
import java.util.Objects
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import me.yokeyword.fragmentation.base.SupportActivity

/**
 *  Fragment Activity基类
 */
abstract class BaseActivity<T : ViewDataBinding> : SupportActivity() {
    /**
     * Assigned in onCreate by setContentView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * Subclasses post DialogBean values here, and the observer in onCreate shows or hides the
     * loading dialog according to isShow.
     */
    protected val baseVmLoading = DialogLiveData<DialogBean>()
    /**
     * Created in onCreate and re-created by showLoading if it is null.
     */
    private var mLoading: LoadingDialog? = null

    /* Dialog shown when the login has expired or the permissions have changed; confirming restarts the app */
    var customOnCancelORConfirmListener: CommonAlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLoading = LoadingDialog(this)

        // Logs the time elapsed since the last stored AppUtils.sysTime, then resets it so the next
        // log measures only setContentView.
        doggerV(" [Displayed]=onCreate  ${javaClass.simpleName}  ${System.currentTimeMillis() - AppUtils.sysTime}ms")
        AppUtils.sysTime = System.currentTimeMillis()
        binding = DataBindingUtil.setContentView(this, layoutId())
        doggerE(" [Displayed]=onCreate over ${javaClass.simpleName}   ${System.currentTimeMillis() - AppUtils.sysTime}ms")
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        initView()
        // Returning false removes the handler, so these two calls run only once, after the queued
        // startup messages have drained.
        Looper.myQueue().addIdleHandler {
            dogger("               --- addIdleHandler --Displayed - [${javaClass.simpleName}]")

            initViewModelLoading()
            initData()
            false
        }

        baseVmLoading.observe(this) {
            Log.d("TAG", "baseVmLoading = $it")
            if (it.isShow) {
                showLoading(it.msg)
            } else {
                hideLoading()
            }
        }

        // The view lookup is nullable because a layout may not contain common_back.
        findViewById<View?>(R.id.common_back)?.singleClick {
            finish()
        }

        if (needCheckToken()) {
            // Throws a NullPointerException with the given message if the application is not an
            // EagleApplication.
            val mqttVm: MqttViewModel by lazy {
                val app = applicationContext  //Get ApplicationContext
                val appViewModelStore =
                    (Objects.requireNonNull(
                        app as? EagleApplication,
                        "用法不对"
                    ) as EagleApplication).appViewModelProvider
                appViewModelStore.get(MqttViewModel::class.java)  // app-wide provider, shared by all pages
            }
            launchMain {
                mqttVm.commonErrorHttpCode.apply {
                    // The collector below skips empty values, so this emission never opens the
                    // dialog.
                    emit("")
                    // For example, codes arriving at 0ms and 500ms yield only the second,
                    // delivered near 1500ms; collectLatest also cancels a still-running block when
                    // a newer value arrives.
                    debounce(1000)  // only react once no new code has arrived for 1000ms
                        .collectLatest {
                            if (it.isNotEmpty()) {//login failure
                                // The dialog is built once per activity and reused for later
                                // codes, keeping its first message text.
                                if (customOnCancelORConfirmListener == null) {
                                    customOnCancelORConfirmListener =
                                        CommonAlertDialog.newInstance(
                                            "系统提示", if (it == "1001") "登录已失效，请重新登录" else "权限发生变更，请重新登录",
                                            only = "重新登录"
                                        )
                                            .setCustomOnCancelORConfirmListener(object :
                                                OnCancelORConfirmListener {
                                                override fun onCancel(dialog: DialogFragment) {
                                                    dialog.dismiss()
                                                }

                                                override fun onConfirm(dialog: DialogFragment) {
                                                    AppUtils.reStartApp()
                                                }

                                            })
                                }

                                // Skips show() while the dialog is already visible, so repeated
                                // codes do not stack copies.
                                if (customOnCancelORConfirmListener?.isVisible != true)
                                    customOnCancelORConfirmListener?.show(
                                        supportFragmentManager, "CommonAlertDialog"
                                    )
                            }
                        }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        super.onResume()
        doggerV(" [Displayed] = onResume  ${javaClass.simpleName}")


    }

    override fun onDestroy() {


        // Dismisses the loading dialog before super.onDestroy, and unbinds the binding afterwards.
        hideLoading()
        super.onDestroy()
        doggerV(" [Displayed] = onDestroy  ${javaClass.simpleName}")
        binding.unbind()
    }

    abstract fun layoutId(): Int
    open fun initData() {}
    open fun initViewModelLoading() {}
    open fun initView() {}
    /**
     * When this returns false, the error-code collection in onCreate is never started.
     */
    open fun needCheckToken() = true// pages that need no token check override this to return false
    /**
     * If the dialog is already showing, only its message changes; otherwise it is shown first and
     * then given the message.
     */
    open fun showLoading(msg: String?) {
        if (mLoading == null) {
            mLoading = LoadingDialog(this)
        }
        if (mLoading?.isShowing == true) {
            mLoading?.setLoadingMsg(msg)
        } else {
            mLoading?.show()
            mLoading?.setLoadingMsg(msg)

        }

        doggerD(" [loading] showLoading = $msg  ${javaClass.simpleName}")
    }

    /**
     * When nothing is showing, this only logs.
     */
    open fun hideLoading() {

        if (mLoading?.isShowing == true) {
            mLoading?.dismiss()
        }
        doggerD(" [loading] hideLoading ${javaClass.simpleName}")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        doggerE("[ReadCard] ${javaClass.simpleName} onNewIntent=${intent.action} ")
        // Compares against the literal action string, which equals
        // NfcAdapter.ACTION_TECH_DISCOVERED.
        if ("android.nfc.action.TECH_DISCOVERED" == intent.action) {
            val tag: Tag? = intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as Tag?
            if (ByteUtil.checkMIFAREClassicSupport(tag) == 0) {
                // Reached only when checkMIFAREClassicSupport returns 0; the reader receives the
                // tag id as a hex string together with the tag.
                ReadCardManger.mReader.readTag(ByteUtil.bytes2HexStr(tag!!.id), tag)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Dismisses a showing loading dialog before the window detaches.
        if (mLoading?.isShowing == true) {
            mLoading?.dismiss()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Shows a common alert dialog with a single button
     */

    protected fun showCommonDialog(
        title: String = "", desc: String, only: String = "确定", onSure: () -> Unit = {}
    ) {
        // The FragmentManager tag is the desc text. Confirm dismisses the dialog before calling
        // onSure, and cancel only dismisses it.
        CommonAlertDialog.newInstance(title, desc, only = only)
            .setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                    onSure()
                }

            }).show(supportFragmentManager, desc)
    }
}

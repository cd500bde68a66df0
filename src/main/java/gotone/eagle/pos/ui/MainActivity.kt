/*
 * The home screen hosts the main fragment, starts MQTT and an app update check when data is
 * initialised, and turns camera scan results into follow-up actions. A scan is launched only after
 * camera permission is granted. The returned string goes to onScan, which uses its prefix and
 * length to choose between a coupon check, a goods coupon lookup or a member login, and shows a
 * dialog on failure. The MQTT view model comes from the application's provider rather than this
 * activity's, and is shut down in onDestroy.
 */
package gotone.eagle.pos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment

import com.selnovel.liblog.AppLog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.databinding.ActivityMainBinding
import gotone.eagle.pos.ui.cashier.CashierRootActivity
import gotone.eagle.pos.ui.cashier.shop.ShopScanActivity
import gotone.eagle.pos.ui.scan.ScanCouponFragment
import gotone.eagle.pos.ui.scan.ScanCouponListFragment
import gotone.eagle.pos.ui.scan.ScanCouponSingleFragment
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.ui.vm.PgyUpdateUtil
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil

import java.util.Objects

class MainActivity : BaseActivity<ActivityMainBinding>(), BaseFragment.OnBackToFirstListener {

    private val mainFragment by lazy { MainFragment() }

    /**
     * If the application context is not an EagleApplication, requireNonNull throws a
     * NullPointerException the first time this property is read, which happens in initData.
     */
    private val mqttVm by lazy {
        (applicationContext as? EagleApplication).let {
            Objects.requireNonNull<EagleApplication>(it, "用法不对")
                .appViewModelProvider[MqttViewModel::class.java]
        }
    }
    private val pgyAppUpdate by viewModels<PgyUpdateUtil>()
    /**
     * This is registered as a field initialiser, so it exists before the activity starts. Only
     * result code 1 is handled. A missing "result" extra becomes an empty string, which matches no
     * prefix and so goes to the member-login branch of onScan.
     */
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 1) {
            onScan(result.data?.extras?.getString("result", "") ?: "")
            AppLog.e("扫码：${result.data?.extras?.getString("result", "") ?: ""}")
        }
    }
    private val mViewModel by viewModels<OrderPayViewModel>()
    private val httpViewModel by viewModels<HttpViewModel>()

    override fun initView() {
        super.initView()
        loadRootFragment(
            R.id.fragment_home,
            mainFragment
        )
    }

    override fun initData() {
        super.initData()
        mqttVm.initAndStartMqtt()
        pgyAppUpdate.checkApp(this)
    }

    /**
     * Because super is not called, the default saving of view and fragment state is skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun layoutId(): Int = R.layout.activity_main

    /**
     * When there is one back stack entry or none, back opens the launcher's home screen and this
     * activity stays alive. With more entries, this override neither pops a fragment nor finishes.
     */
    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount <= 1) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }

    /**
     * Called through BaseFragment.OnBackToFirstListener, this switches the main fragment back to
     * index 0.
     */
    override fun onBackToFirstFragment() {
        mainFragment.changeIndex(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        mqttVm.onDestroy()
    }

    /**
     * The scanner activity starts only from checkCameraPermission's success callback. Its result
     * arrives in startActivityLauncher.
     */
    fun openCapture() {
        checkCameraPermission {
            startActivityLauncher.launch(
                Intent(
                    this,
                    ShopScanActivity::class.java
                )
            )
        }
    }

    /**
     * 1.扫客户二维码
     * 2.扫商品二维码
     * 3.扫红包二维码
     */
    private fun onScan(code: String) {
        when {
            //扫红包
            (code.startsWith("73") || code.startsWith("79")) && code.length > 13 -> {
                httpViewModel.checkMemberCoupon(code, {
                    if (code.startsWith("73")) {
                        start(ScanCouponFragment.newInstance(it))
                    } else {
                        start(ScanCouponListFragment.newInstance(it))
                    }
                }) {
                    showErrorDialog("系统提示", it.msg(), "确认")
                }
            }
            //扫商品
            code.startsWith("74") && code.length > 13 -> {
                httpViewModel.getScanCouponDetail(code, {
                    start(ScanCouponSingleFragment.newInstance(it.orderGoodsDetailResponse, code))
                }) {
                    showErrorDialog("系统提示", it.msg(), "确认")
                }
            }
            //其他
            else -> {
                // Any other code is treated as a member code. When the login returns members, the
                // first one opens the cashier; an empty list shows the "not recognised" dialog.
                mViewModel.vipLogin(
                    businessType = "LOGIN",
                    memberCode = code, success = { loginData ->
                        if (loginData.members.isNotEmpty()) {
                            CashierRootActivity.startAc(this, loginData.members.first())
                        } else {
                            showErrorDialog(
                                "",
                                "未识别到二维码【${code}】信息，\n请尝试更换二维码后重试",
                                "确认"
                            )
                        }
                    }, error = {
                        showErrorDialog(
                            "",
                            "未识别到二维码【${code}】信息！\n${msg()}",
                            "确认"
                        )
                    }
                )
            }
        }
    }

    /**
     * Both buttons only dismiss the dialog. It is shown under the fixed tag "CommonAlertDialog".
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        only: String,
        onSure: () -> Unit = { }
    ) {
        CommonAlertDialog
            .newInstance(title, desc, only = only)
            .setCustomOnCancelORConfirmListener(
                object : OnCancelORConfirmListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                }
            )
            .show(supportFragmentManager, "CommonAlertDialog")
    }

    /**
     * 检测相机权限
     */
    fun checkCameraPermission(success: () -> Unit) {
        // success runs only when every requested permission is granted; a partial grant shows a
        // toast instead. A permanent denial opens the permission settings page through the
        // application context, and any other denial shows a toast.
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    if (!allGranted) {
                        ToastUtil.showToast("权限未正常授予！")
                        return
                    }
                    success()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(
                            AppUtils.getContext() as Context,
                            permissions
                        )
                    } else {
                        ToastUtil.showToast("获取权限失败，请手动设置")
                    }
                }
            })
    }
}

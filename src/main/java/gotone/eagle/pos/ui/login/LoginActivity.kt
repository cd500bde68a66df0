/*
 * Hosts the login screen. During data initialization it places LoginFragment in the root frame,
 * starts a chain of background tasks through TaskDispatcher, initializes the printer service on an
 * IO coroutine, and requests media and storage permissions, in that order. Going back to the first
 * fragment closes the activity, and this screen reports that it needs no token check.
 */
package gotone.eagle.pos.ui.login

import com.selnovel.liblog.AppLog
import com.selnovel.mylib.TaskDispatcher
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.print.base.BasePrintManager
import gotone.eagle.pos.util.task.ApmTask
import gotone.eagle.pos.util.task.BuglyTask
import gotone.eagle.pos.util.task.DataTrackTask
import gotone.eagle.pos.util.task.LogTask
import gotone.eagle.pos.util.task.SpeakTtsTask

class LoginActivity : BaseActivity<ActivityCashierRootBinding>(), BaseFragment.OnBackToFirstListener {

    override fun initData() {
        super.initData()
        loadRootFragment(R.id.frame_cashier_root, LoginFragment.newInstance())
        doggerV("LoginActivity      initData1")

        // Uses the application context, which outlives this activity, since the dispatcher's tasks
        // may keep running after it closes.
        TaskDispatcher.init(applicationContext)
        //获取TaskDispatcher  然后将任务添加到 TaskDispatcher，通过 start 方法启动任务
        TaskDispatcher.createInstance()
            .addTask(LogTask())
            .addTask(DataTrackTask())
            .addTask(ApmTask())
            .addTask(BuglyTask())
            .addTask(SpeakTtsTask())
            .start()
        launchIo {
            try {
                // initialize the printer service
                BasePrintManager.mPrinter.initPrinterService(applicationContext)
            } catch (e: Exception) {
                // Only a MyResponseThrowable shows a dialog, with its msg text; every failure, of
                // any type, is logged.
                if (e is ExceptionHandle.MyResponseThrowable) {
                    showCommonDialog(desc = "打印机服务初始化失败:" + e.msg)
                }
                AppLog.d("打印机服务初始化失败:" + e.fillInStackTrace())
            }
        }

        // All four permissions are requested in one call, and the callback gets one combined
        // outcome.
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.READ_MEDIA_VIDEO")
            .permission("android.permission.READ_MEDIA_AUDIO")
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request (object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                    // On a partial grant, a toast is shown and the method returns early, so the
                    // success log is written only when every permission was granted.
                    if (!allGranted) {
                        ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    AppLog.d("获取权限成功")
                }

                override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                    // When the user chose not to be asked again, the app's permission settings
                    // page is opened instead of a toast.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(AppUtils.getContext(), permissions)
                    } else {
                        ToastUtil.showToast("获取权限失败")
                    }
                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_cashier_root
    }

    /**
     * Going back to the first fragment ends the activity.
     */
    override fun onBackToFirstFragment() {
        finish()
    }

    /**
     * Returns false, so the base class skips the token check on this screen.
     */
    override fun needCheckToken(): Boolean {
        return false
    }

}

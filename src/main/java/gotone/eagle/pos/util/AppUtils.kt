/*
 * Collects process-wide helpers in a companion object: device serial lookup, build-flavor checks,
 * version info, process and thread checks, soft-keyboard suppression, app restart and store
 * launch. Several members read the Application stored by init, so init must run first, or the
 * lateinit context throws. getSN reads the hardware serial and, outside the release check, prefers
 * the value cached in deviceSn. setDeviceSn writes that value both in memory and to SPUtil under
 * the key "SN", and deviceSN reads it back from there. isInMainProcess relies on getProcessName,
 * and the other helpers stand alone.
 */
package gotone.eagle.pos.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText

import com.selnovel.liblog.AppLog

class AppUtils {
    companion object {
        @JvmStatic
        val localSN: String
            /**
             * 获取设备的硬件序列号
             */
            get() {
                // Starts from Build.SERIAL. On API 26 and above Build.getSerial is tried, which
                // throws a SecurityException when phone-state permission is missing, so the catch
                // falls back to Build.SERIAL.
                var serial: String = Build.SERIAL
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        serial = Build.getSerial()
                    } else {
                        serial = Build.SERIAL
                    }
                } catch (e: Exception) {
                    serial = Build.SERIAL
                }
                return serial
            }

        @JvmStatic
        fun getSN(): String {
            var serial: String = Build.SERIAL
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    serial = Build.getSerial()
                } else {
                    serial = Build.SERIAL
                }
            } catch (e: Exception) {
                serial = Build.SERIAL
            }

            // The flavor checks compare fixed strings, so runRelease is false and a non-empty
            // stored SN wins. For example, after setDeviceSn("ABC") this returns "ABC" whatever
            // the hardware serial is.
            if (runRelease()) {
                return serial
            } else {
                val sn = deviceSN
                return if (sn.isNotEmpty()) sn else serial
            }
        }

        /**
         * In-memory copy of the configured serial; empty means it has not been loaded or was never
         * set.
         */
        private var deviceSn: String = ""
        fun setDeviceSn(sn: String) {
            deviceSn = sn
            // Persisted so that deviceSN can restore the value after the process restarts.
            SPUtil.setParam(context, "SN", deviceSn)
        }

        private val deviceSN: String
            get() {
                // Loads lazily from preferences on first access. If nothing was stored, the field
                // stays empty and preferences are read again on the next access.
                if (deviceSn.isEmpty()) deviceSn =
                    SPUtil.getParam(context, "SN", "").toString()
                return deviceSn
            }

        var sysTime: Long = 0

        var hasAddMain: Boolean = false

        /**
         * The three flavor checks compare fixed string literals, so runBeta yields true while
         * runDebug and runRelease yield false.
         */
        @JvmStatic
        fun runDebug(): Boolean = "beta" == "debug"

        @JvmStatic
        fun runBeta(): Boolean = "beta" == "beta"

        @JvmStatic
        fun runRelease(): Boolean = "beta" == "release"

        @JvmStatic
        fun isSunmiDevice(): Boolean = Build.BRAND == "SUNMI"

        @JvmStatic
        fun isNewLandDevice(): Boolean = Build.BRAND == "qcom"

        /**
         * Holds the Application rather than an Activity, so the static reference does not keep a
         * screen alive; reading it before init throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Application

        fun init(context: Application) {
            this.context = context
        }

        /**
         * JvmName lets Java callers use getApplicationContext and avoids a JVM signature clash
         * with the getter generated for context.
         */
        @JvmName("getApplicationContext")
        fun getContext(): Application = context


        //androd6.0以上适配
        val pendingIntentFlags = if (Build.VERSION.SDK_INT  >=  Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, so it is only added there; earlier versions get
            // FLAG_UPDATE_CURRENT alone.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }


        fun getProcessName(cxt: Context, pid: Int): String? {
            val am = cxt
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Returns null when the system gives no process list or when no entry has the given
            // pid.
            val runningApps = am.runningAppProcesses ?: return null
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
            return null
        }

        val sDPath: String
            /**
             * 获取SD卡目录
             */
            get() {
                // Falls back to a fixed primary-storage path when external storage is not mounted.
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val sdDir = Environment.getExternalStorageDirectory()
                    return sdDir.toString()
                }
                return "/storage/emulated/0"
            }

        /**
         * 判断app是否在主进程中
         */
        val isInMainProcess: Boolean
            get() {
                try {
                    // The main process carries the package name, so a match on the current pid's
                    // process name means main. A null lookup or any exception yields false.
                    val mainProcName = context.packageName
                    val procName = getProcessName(context, android.os.Process.myPid())
                    if (mainProcName == procName) {
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }


        val appVersionCode: Int
            get() {
                var appVersionCode = 0
                try {
                    // Any failure leaves the version code at 0.
                    appVersionCode =
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

                } catch (e: Exception) {
                }

                return appVersionCode
            }

        val appVersionName: String
            get() {
                val pm = context.packageManager
                var versionName = ""
                try {
                    val packageInfo = pm.getPackageInfo(context.packageName, 0)
                    versionName = packageInfo.versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }


                // A versionName of "2.1.0-sunmi" becomes "2.1.0", and a missing name comes back as
                // an empty string.
                return if (versionName.contains("-sunmi")) {
                    versionName.replace("-sunmi", "")//去除版本号的sunmi
                } else {
                    versionName
                }
            }

        @SuppressLint("ObsoleteSdkInt")
        fun hideSoftInputMethod(activity: Activity, editText: EditText) {
            // From API 21 the showSoftInputOnFocus property can be set directly, so the older path
            // below is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editText.showSoftInputOnFocus = false
                return
            }
            activity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )

            // Older releases expose the same switch under different names, so it is looked up by
            // reflection. Below ICE_CREAM_SANDWICH no name applies, and TYPE_NULL is used instead,
            // which also keeps the keyboard from opening.
            val methodName: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                methodName = "setShowSoftInputOnFocus"
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                methodName = "setSoftInputShownOnFocus"
            } else {
                methodName = null
            }

            if (methodName == null) {
                editText.inputType = InputType.TYPE_NULL
            } else {
                try {
                    val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                        methodName, *arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType)
                    )
                    setShowSoftInputOnFocus.isAccessible = true
                    setShowSoftInputOnFocus.invoke(editText, false)
                } catch (e: NoSuchMethodException) {
                    // A missing method falls back to TYPE_NULL; other reflection errors are only
                    // logged.
                    editText.inputType = InputType.TYPE_NULL
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 强制退出所有进程
         */
        fun killAllProcess(context: Context) {
            val mActivityManager = context.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mList = mActivityManager.runningAppProcesses
            // Kills every other listed process first and the current one last, since killing
            // itself ends the loop.
            for (runningAppProcessInfo in mList) {
                if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(runningAppProcessInfo.pid)
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * 是否是主线程
         */
        @JvmStatic
        val isMainThread: Boolean
            get() {
                // Compares thread identity with the main looper's thread.
                return Looper.getMainLooper().thread === Thread.currentThread()
            }

        @JvmStatic
        fun reStartApp() {
            AppLog.d("重启App = e3b28c5d497344d7d416c654d65a02e270b85c62 231027003002")
            val packageManager: PackageManager = context.packageManager
            // makeRestartActivityTask clears the task and relaunches the launcher activity.
            // Exiting the runtime afterwards ends this process, so the relaunched activity starts
            // in a new one.
            val intent = packageManager.getLaunchIntentForPackage(context.packageName)
            context.startActivity(Intent.makeRestartActivityTask(intent?.component))
            Runtime.getRuntime().exit(0)
        }


        /**
         * 跳转商店界面
         *
         * @param activity    上下文
         * @param packageName 包名
         */
        fun startAppStore(activity: Activity, packageName: String = activity.packageName) {
            val uri = String.format(
                "market://woyou.market/appDetail?packageName=%s&isUpdate=%s",
                packageName,
                true
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Starts the intent only when some activity can handle it. Otherwise the call does
            // nothing, which avoids ActivityNotFoundException.
            val infos = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (infos.size > 0) {
                activity.startActivity(intent)
            }
        }
    }
}

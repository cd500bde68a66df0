/*
 * Checks a remote update service for a newer build and, when one applies, downloads it and offers
 * to install it. checkApp decides whether to check at all, and checkUpdate requests the update
 * info. checkUpdate then either polls again after 30 seconds or passes the download URL and info
 * to showUpdate. showUpdate sets up the update dialog and reports download progress through logs
 * and toasts. When the download finishes, it shows a dialog whose action installs the APK.
 */
package gotone.eagle.pos.ui.vm

import android.app.Activity
import android.graphics.Color
import com.selnovel.liblog.AppLog
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.utils.ApkUtil
import com.azhon.appupdate.utils.Constant
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.PgyAppUpdate
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.doggerE
import java.io.File
import java.util.Timer
import kotlinx.coroutines.delay

class PgyUpdateUtil: BaseViewModel() {
    /**
     * Prefix used in every log line written by this class.
     */
    val TAG =  "PgyUpdateUtil"
    val timer = Timer()
    /**
     * Last whole percentage reported; downloading toasts only when the new percentage differs from
     * it, so repeated callbacks within the same percent stay silent.
     */
    var mProgress = 0
    fun checkApp(ac : Activity) {
        // The check runs only when runRelease and isNewLandDevice both return false; otherwise
        // nothing is requested and no polling is scheduled.
        if (!AppUtils.runRelease() && !AppUtils.isNewLandDevice()) {
            checkUpdate(ac)
        }
    }

    private fun checkUpdate(ac : Activity) {
        // The base URL comes from the "PGYURL" preference and falls back to the given default when
        // unset; on error only a debug toast is shown and no further check is scheduled.
        httpRequest(api = { HttpClient.getInstance.getClient(SPUtil.getParam(AppUtils.getContext(), "PGYURL", "https://www.pgyer.com/apiv2/").toString()).checkApp() },
            error = {
                ToastUtil.showToastDebug(it.msg())
            },
            success = {
                val poss = it.buildUpdateDescription.contains("e3b28c5d497344d7d416c654d65a02e270b85c62")
                doggerE("$TAG appUpdate---=== [$poss] ===--- \n [e3b28c5d497344d7d416c654d65a02e270b85c62] \n ${it.buildUpdateDescription}")
                if (!AppUtils.runBeta() || poss) {
                    // no newer beta build: check again later
                    launchMain {
                        // After 30 seconds the whole gate and check run again, so polling repeats
                        // until an update is offered or the gate closes.
                        delay(30000)
                        checkApp(ac)
                    }
                } else {
                    AppLog.e("$TAG appUpdate---=== [$poss] ===--- \n [e3b28c5d497344d7d416c654d65a02e270b85c62] \n ${it.buildUpdateDescription}")
                    // Reached only in beta builds whose update description lacks the marker
                    // string; it runs on a fresh instance, so that instance's mProgress starts at
                    // 0.
                    PgyUpdateUtil().showUpdate(ac, it.downloadURL.toString(), "发现蒲公英有新的版本", it)
                }
            }
        )
    }

    private fun showUpdate(activity: Activity, url: String, ti: String, p: PgyAppUpdate?) {
        // Kept in a local so that done can show this manager's dialog once the APK is downloaded.
        val instance = DownloadManager.getInstance(activity)
        launchMain {
            val configuration = UpdateConfiguration() //配置dialog的按钮颜色，按钮字体颜色
                .setJumpInstallPage(true)
                .setDialogImage(R.drawable.ic_dialog_default)
                .setDialogButtonColor(Color.parseColor("#E743DA"))
                .setDialogProgressBarColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(true)
                /**下载过程的回调，开始、进度、完成、取消、错误 */

                .setOnDownloadListener(object : OnDownloadListener {
                    override fun start() {
                        doggerE("$TAG  start: -1")
                        ToastUtil.showToast("开始下载！")
                    }

                    override fun downloading(
                        max: Int,
                        progress: Int
                    ) { // 0 ~100
                        // Converts to a whole percent, e.g. progress 512 of max 2048 gives 25.
                        val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
                        if (curr != mProgress) {
                            mProgress = curr
                            doggerE("$TAG  downloading: $mProgress %" )
                            ToastUtil.showToast("$mProgress %")
                        }
                    }

                    override fun done(apk: File) {
                        doggerE("$TAG  done: 100")
                        // The lambda given to showDialog installs the downloaded file through the
                        // provider authority in Constant.AUTHORITIES.
                        instance.showDialog {
                            ApkUtil.installApk(AppUtils.getContext(), Constant.AUTHORITIES, apk)
                        }
                    }

                    override fun cancel() {
                        doggerE("$TAG  cancel: ")
                    }

                    override fun error(e: Exception) {
                        ToastUtil.showToast("下载失败，请检查网络...")
                        doggerE("$TAG  error: $e")
                    }
                })
            // The description appends the marker string after the build description; when p is
            // null, the first part reads "null".
            instance.setApkUpdateTitle(ti)
                .setApkDescription("${p?.buildUpdateDescription}\ne3b28c5d497344d7d416c654d65a02e270b85c62")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .download()
        }
    }
}

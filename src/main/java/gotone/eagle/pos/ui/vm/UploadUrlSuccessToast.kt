/*
 * Success callback for the URL-report step that ignores the server result and logs type at error
 * level, then shows a debug toast with logDate.
 */
package gotone.eagle.pos.ui.vm

import com.selnovel.liblog.AppLog
import gotone.eagle.pos.util.ToastUtil

class UploadUrlSuccessToast(private val type: String, private val logDate: String?) : (String) -> Unit {
    override fun invoke(result: String) {
        AppLog.e("${type}上传FileUrl成功")
        ToastUtil.showToastDebug("debug:${type}上传FileUrl成功 $logDate")
    }

}

/*
 * Success callback for the file upload. It logs the returned file URL, then issues a second
 * request through httpRequestNull that reports that URL with logType and logDate. That request's
 * outcome goes to UploadUrlErrorToast or UploadUrlSuccessToast, and type only labels the log and
 * toast text.
 */
package gotone.eagle.pos.ui.vm

import com.selnovel.liblog.AppLog
import gotone.eagle.pos.http.httpRequestNull

class UploadSuccessHandler(
    private val type: String,
    private val viewModel: MqttViewModel,
    private val logType: String,
    private val logDate: String?
) : (String) -> Unit {
    override fun invoke(it: String) {
        AppLog.e("${type}上传成功 $it")
        viewModel.httpRequestNull<String>(
            request = {
                finishFileUploadRequest(
                    it,
                    logType,
                    logDate
                )
            },
            error = UploadUrlErrorToast,
            success = UploadUrlSuccessToast(type, logDate)
        )
    }
}

/*
 * Sends each OkHttp log line to AppLog at info level under the tag HttpLog.
 */
package gotone.eagle.pos.http

import com.selnovel.liblog.AppLog
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络日志写入 AppLog
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        AppLog.i("HttpLog", message)
    }
}

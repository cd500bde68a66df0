/*
 * Collects OkHttp logging output for each call in a local list and passes it to the HttpLogger
 * only after the chain returns or throws, so one request's lines are written together. A multipart
 * body at BODY level is logged at HEADERS level instead.
 */
package gotone.eagle.pos.http

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 请求日志拦截器
 *
 * 一次请求的日志在响应之后一并写入：上传当天日志文件时，请求体发送期间不写该文件；文件上传（multipart）不记录请求体。
 */
class HttpLogInterceptor(private val logger: HttpLogger) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private var level = HttpLoggingInterceptor.Level.NONE

    fun setLevel(level: Level) = apply {
        this.level = HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val lines = ArrayList<String>()
        // True only when BODY logging is on and the body is multipart; this keeps file bytes out
        // of the log.
        val upload = chain.request().body() is MultipartBody && level == HttpLoggingInterceptor.Level.BODY
        val interceptor = HttpLoggingInterceptor { lines += it }
            .setLevel(if (upload) HttpLoggingInterceptor.Level.HEADERS else level)
        try {
            return interceptor.intercept(chain)
        } finally {
            // Runs in finally, so the buffered lines are written even when the call fails.
            lines.forEach(logger::log)
        }
    }
}

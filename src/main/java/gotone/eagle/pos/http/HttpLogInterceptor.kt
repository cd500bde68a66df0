package gotone.eagle.pos.http

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 请求日志拦截器
 */
class HttpLogInterceptor(logger: HttpLogger) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val interceptor = HttpLoggingInterceptor(logger)

    fun setLevel(level: Level) = apply {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name))
    }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}

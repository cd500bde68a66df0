/*
 * Builds the app's OkHttp client and Retrofit ApiService behind a lazily created singleton,
 * getInstance. Every request passes through a header interceptor that adds cookie, token, device
 * serial and app-version headers. The same interceptor then stores the response's Set-Cookie and
 * Date headers in setCookie and responseTime for later use. Outside release builds it also adds
 * body-level logging and a Gson callback that shows field type mismatches as a toast, and
 * getClient builds a new ApiService for any base URL. In release builds getClient ignores its URL
 * and returns the cached retrofit service.
 */
package gotone.eagle.pos.http

import com.hjq.gson.factory.GsonFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import gotone.eagle.pos.http.convert.MyGsonConverterFactory
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit

/**
 * retrofit实例
 */
class HttpClient private constructor() {
    /**
     * Read once when the singleton is created and sent as headers on every request.
     */
    val sn: String = AppUtils.getSN()
    val version_name: String = AppUtils.appVersionName
    val version_code: Int = AppUtils.appVersionCode

    /**
     * Only HTTP/1.1 is offered; connect, read and write each time out after 30 seconds, and failed
     * connections are retried.
     */
    private val okHttpClient = OkHttpClient()
        .newBuilder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .let {
            it.connectTimeout(30L, TimeUnit.SECONDS)
            it.readTimeout(30L, TimeUnit.SECONDS)
            it.writeTimeout(30L, TimeUnit.SECONDS)
            it.retryOnConnectionFailure(true)
            it.addInterceptor(getHeaderInterceptor())

            // The logging interceptor is added after the header interceptor, so the requests it
            // logs already carry the added headers.
            if (!AppUtils.runRelease()) {
                GsonFactory.setJsonCallback { typeToken, fieldName, jsonToken ->
                    //在这里可以统一处理 Json 解析异常（比如：类型转换异常、数字格式异常、日期格式异常）
                    ToastUtil.showToast("【Debug消息】类型解析异常：$typeToken#$fieldName，后台返回的类型为：$jsonToken")
                }

                val logger = HttpLogger()
                val logging = HttpLogInterceptor(logger).setLevel(HttpLogInterceptor.Level.BODY)
                it.addInterceptor(logging)
            }

            it.build()
        }

    /**
     * This default service is bound to Url.baseUrl and built once under a lock.
     */
    val retrofit: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(Url.baseUrl)
            .addConverterFactory(
                MyGsonConverterFactory.create()
            )
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Written by the interceptor on OkHttp's threads and read again when the next request is
     * built.
     */
    var setCookie = ""
    var responseTime: String? = ""

    /**
     * A new Retrofit and ApiService is built on every non-release call; the release path ignores
     * baseUrl.
     */
    fun getClient(baseUrl: String): ApiService {
        return if (AppUtils.runRelease()) {
            retrofit
        } else {
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(
                    MyGsonConverterFactory.create()
                )
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
    }

    fun getMockUrlClient(): ApiService = getClient("https://console-mock.apipost.cn/mock/your-mock-project-id/")

    fun getClient(): ApiService = getClient(Url.baseUrl)

    @get:JvmName("client")
    val client: ApiService get() = getClient()

    private val chain: Interceptor
        get() {
            return Interceptor { chain ->
                val original = chain.request()
                // Login requests send an empty authorization header instead of the stored token.
                val isLogin = original.url().toString().contains("mp/login")
                val request = original.newBuilder()
                    .addHeader("cookie", if (setCookie.isEmpty()) "" else setCookie)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("authorization", if (isLogin) "" else UserApp.getToken())
                    .addHeader("sn", sn)
                    .addHeader("app-version-name", version_name)
                    .addHeader("app-version-code", version_code.toString())
                    .build()

                val response = chain.proceed(request)

                val url: String = original.url().toString()
                // Cookies are captured only for URLs outside these three path segments, and there
                // a response without Set-Cookie resets setCookie to empty; other responses leave
                // it untouched.
                if (url.indexOf("scm-server/") == -1 && url.indexOf("app-management/") == -1 && url.indexOf("push-pusher/") == -1) {
                    val header = response.header("Set-Cookie")// 获取新的 cookie
                    setCookie = if (header.isNullOrEmpty()) "" else header
                }

                //保存响应时间
                responseTime = response.header("Date")

                response
            }
        }

    private fun getHeaderInterceptor(): Interceptor {
        return chain
    }


    companion object {
        /**
         * Created on first access, and only once, through the private constructor.
         */
        val getInstance: HttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpClient() }
    }
}

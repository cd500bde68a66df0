/*
 * Turns any throwable from a network call into one MyResponseThrowable that carries a numeric
 * code, a user-facing message, the request URL and optional JSON data. handleException is the
 * entry point. It picks a branch by the throwable's type, reads the server's JSON error body for
 * Retrofit HttpExceptions, and falls back to parseHttpException's per-status text when that body
 * cannot be used. Negative codes mark failures detected on the device, while HTTP statuses and
 * server business codes pass through unchanged. Results with code 1001 or 401 are also emitted to
 * the MqttViewModel that mqttVm resolves lazily from the application, and their message is
 * cleared.
 */
package gotone.eagle.pos.http

import com.selnovel.liblog.AppLog
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.AppUtils
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.text.ParseException
import java.util.Objects
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 异常处理
 */
class ExceptionHandle {
    /**
     * Every failure is normalised into this exception type; the constructors turn a null code into
     * 0 and a null msg or url into an empty string.
     */
    class MyResponseThrowable : RuntimeException {
        var code: Int = 0
        var msg: String = ""
        var url: String = ""
        var data: JSONObject? = null

        constructor(msg: String?, code: Int?) : super() {
            this.code = code ?: 0
            this.msg = msg ?: ""
        }

        constructor(msg: String?, code: Int?, url: String?) : super() {
            this.code = code ?: 0
            this.msg = msg ?: ""
            this.url = url ?: ""
        }

        /**
         * Only the cause and the code are set here, so msg and url stay empty.
         */
        constructor(throwable: Throwable, code: Int?) : super(throwable) {
            this.code = code ?: 0
        }

        /**
         * Release builds get msg alone; other builds get the URL prepended and trimmed, so url ""
         * and msg "x" give " x", which trims to "x".
         */
        fun msg(): String {
            val temp = url + " " + msg
            return if (AppUtils.runRelease()) {//release环境只显示原msg
                msg
            } else {
                temp.trim()
            }
        }

        /**
         * Log form, e.g. code -103, empty url and msg "m" give "code=[-103] url=[] msg=m".
         */
        fun msgUrl(): String {
            return ("code=[" + code + "]" + " url=[" + url + "] msg=" + msg).trim()
        }

    }

    companion object {
        /**
         * Negative values are categories assigned by handleException; positive values are HTTP
         * statuses or server business codes.
         */
        const val PARSE_ERROR = -100
        private const val UNKNOWN_ERROR = -101
        const val SERVICE_ERROR = -102
        const val CONNECTION_FAIL = -103
        private const val NO_ROUTE_TO_HOST = -104
        const val SSL_HANDSHAKE_ERROR = -105
        private const val USER_CANT_USE = 1001
        private const val UNAUTHORIZED = 401
        private const val NOT_FOUND = 404
        private const val BAD_GATEWAY = 502
        private const val BAD_REQUEST = 400
        private const val PROXY_UTHENTICATION_REQUIRED = 407
        private const val REQUEST_TIMEOUT = 408
        private const val INTERNAL_SERVER_ERROR = 500
        private const val NETWORK_AUTHENTICATION_REQUIRED = 511
        private const val GATEWAY_TIMEOUT = 504
        private const val FORBIDDEN = 403
        private const val METHOD_NOT_ALLOWED = 405
        private const val NOT_ACCEPTABLE = 406
        private const val HTTP_VERSION_NOT_SUPPORTED = 505
        private const val SERVICE_UNAVAILABLE = 503

        // ---------- 业务错误码 ----------
        private const val DEVICE_ID_ERROR = 106019
        private const val STORE_CODE_UPDATE_ORDER_ERROR = 12001
        private const val OIL_ORDER_LOCK_ERROR = 14001

        fun handleException(e: Throwable?): MyResponseThrowable {
            // This default is returned when e is null, and it still goes through the 1001/401
            // check and logging below.
            var myResponseThrowable = MyResponseThrowable(e?.message ?: "", UNKNOWN_ERROR)

            e?.apply {
                this.printStackTrace()
                // Branches are tested top to bottom and the first type that matches wins; an
                // exception that is already a MyResponseThrowable is returned unchanged.
                myResponseThrowable = when (e) {
                    is MyResponseThrowable -> e
                    is HttpException -> {
                        try {
                            // An empty or non-JSON error body makes the JSONObject constructor
                            // throw, which sends the exception to the outer catch.
                            val errResult = e.response()?.errorBody()?.string() ?: ""
                            val url = e.response()?.raw()?.request()?.url().toString()
                            val jsonObject = JSONObject(errResult)

                            // Both "message" and "code" are required, otherwise parseHttpException
                            // is used; the server's code replaces the HTTP status, e.g. a body
                            // {"code":12001,...} on a 400 response gives code 12001.
                            val notifyObservable = MyResponseThrowable(
                                jsonObject.getString("message"),
                                jsonObject.getInt("code"),
                                url
                            )
                            //有data时一并带出
                            try {
                                // A "data" value that is not a JSON object throws, is ignored, and
                                // leaves data null.
                                if (jsonObject.has("data")) {
                                    notifyObservable.data = jsonObject.getJSONObject("data")
                                }
                            } catch (js: Exception) {
                                //没有data可以无视
                            }

                            notifyObservable
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // The error is rebuilt from the HTTP status and Retrofit's status
                            // message.
                            parseHttpException(e)
                        }
                    }
                    is UnknownHostException -> MyResponseThrowable("请检查网络连接", SERVICE_ERROR)
                    is ConnectException, is SocketException -> MyResponseThrowable(
                        "请检查网络连接",
                        CONNECTION_FAIL
                    )
                    is SocketTimeoutException,
                    is TimeoutException -> MyResponseThrowable("网络异常，请检查网络", CONNECTION_FAIL)
                    is NumberFormatException,
                    is IllegalArgumentException,
                    is JsonSyntaxException,
                    is JsonParseException,
                    is JSONException,
                    is ParseException -> {
                        MyResponseThrowable(
                            "数据错误，解析异常",
                            PARSE_ERROR
                        )
                    }
                    is NoRouteToHostException,
                    is UnknownServiceException -> MyResponseThrowable(
                        "服务器异常",
                        NO_ROUTE_TO_HOST
                    ) // 尝试传输到与主机的IP网络不可达时
                    is SSLHandshakeException -> MyResponseThrowable(
                        "请检查本机时间",
                        SSL_HANDSHAKE_ERROR
                    )
                    else -> MyResponseThrowable(this.message ?: "", UNKNOWN_ERROR)
                }
            }

            // For 1001 and 401 the code is broadcast as a string so that observers of
            // commonErrorHttpCode can react; msg is cleared, so msg() returns nothing in release
            // and at most the URL otherwise.
            if (myResponseThrowable.code == USER_CANT_USE || myResponseThrowable.code == UNAUTHORIZED) {
                mqttVm.launchIo {
                    mqttVm.commonErrorHttpCode.emit(myResponseThrowable.code.toString())
                }

                //清空提示信息
                myResponseThrowable.msg = ""
            }

            // Every result is logged, whichever branch produced it.
            AppLog.d("[HttpErrorUrl]", myResponseThrowable.msgUrl())

            return myResponseThrowable
        }

        /**
         * 异常统一处理
         * @param httpException HttpException
         * @return MyResponseThrowable
         */
        private fun parseHttpException(httpException: HttpException?): MyResponseThrowable {
            // Listed statuses get fixed text and all others keep Retrofit's status message; the
            // status becomes the code, e.g. 504 gives code 504 with the gateway-timeout text. A
            // null input gives UNKNOWN_ERROR with a generic message.
            httpException?.run {
                var msg = this.message()
                when (this.code()) {
                    //通用
                    BAD_REQUEST -> msg = "服务器未能理解请求"
                    UNAUTHORIZED -> msg = "请求认证失败"
                    NOT_FOUND -> msg = "服务器无法找到被请求的页面(404)"
                    FORBIDDEN -> msg = "禁止访问(403)"
                    INTERNAL_SERVER_ERROR -> msg = "服务器内部错误"
                    BAD_GATEWAY -> msg = "服务器错误，请稍后再试（502）"
                    SERVICE_UNAVAILABLE -> msg = "当前服务器不可用"
                    GATEWAY_TIMEOUT -> msg = "网关超时"
                    //异常
                    PROXY_UTHENTICATION_REQUIRED -> msg = "需进行代理身份验证"
                    REQUEST_TIMEOUT -> msg = "请求超时"
                    METHOD_NOT_ALLOWED -> msg = "请求方法不允许"
                    NOT_ACCEPTABLE -> msg = "无法接受服务器响应"
                    HTTP_VERSION_NOT_SUPPORTED -> msg = "网络协议版本不支持"
                    NETWORK_AUTHENTICATION_REQUIRED -> msg = "需要提供网络身份认证"
                    else -> {
                    }
                }
                return MyResponseThrowable(msg, this.code())
            } ?: return MyResponseThrowable("其他错误", UNKNOWN_ERROR)
        }

        /**
         * Resolved on first use; if the application context is not an EagleApplication,
         * requireNonNull throws NullPointerException with the given text. The instance comes from
         * the application's view model provider.
         */
        val mqttVm: MqttViewModel by lazy {
            val app = AppUtils.getContext()?.applicationContext as? EagleApplication
            Objects.requireNonNull(app, "用法不对")
            return@lazy app!!.appViewModelProvider.get(MqttViewModel::class.java)
        }

    }


}

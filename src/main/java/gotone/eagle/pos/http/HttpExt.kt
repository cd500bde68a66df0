/*
 * Runs a suspend API call in a BaseViewModel coroutine, with an optional loading display, result
 * callbacks on the main dispatcher and a final hook. httpRequest merges its alias parameters into
 * one request, error, success and finally callback. It then judges the response by condition or by
 * code 0, and passes either the data or a MyResponseThrowable to the callbacks. httpRequestNull
 * forwards to httpRequest with the data check turned off.
 */
package gotone.eagle.pos.http

import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.doggerV
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**http请求 扩展函数 统一处理请求前后写操作以及异常、不能合并多次请求，如需同时请求放到一起*/
/**
 * @param condition 判断请求是不是成功  内部判空处理  外部无需判空
 * @param block  请求方法 协程内
 * @param onOriginal 返回请求原始结果 方便处理部分业务
 * @param onSuccess  成功回调
 * @param onFinally  最后回调 无法做请求判断 做一些不关心请求成功还是失败的事情
 */
fun <T> BaseViewModel.httpRequest(
    isShowLoading: Boolean = false,
    loadingTxt: String = "loading...",
    block: (suspend () -> BaseResponse<T>?)? = null,
    onError: (ExceptionHandle.MyResponseThrowable) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onOriginal: (BaseResponse<T>) -> Unit = {},
    ignoreResponse: Boolean = false,//是否忽略返回的data 不判空
    onFinally: () -> Unit = {},
    condition: ((BaseResponse<T>) -> Boolean)? = null,//请求结果是否成功统一判断
    //调用处使用的其他参数名：请求、失败、成功、最后回调
    loadingPromptText: String? = null,
    onRequest: (suspend () -> BaseResponse<T>?)? = null,
    request: (suspend () -> BaseResponse<T>?)? = null,
    getData: (suspend () -> BaseResponse<T>?)? = null,
    api: (suspend () -> BaseResponse<T>?)? = null,
    reqBody: (suspend () -> BaseResponse<T>?)? = null,
    error: ((ExceptionHandle.MyResponseThrowable) -> Unit)? = null,
    requestFailed: ((ExceptionHandle.MyResponseThrowable) -> Unit)? = null,
    failure: (ExceptionHandle.MyResponseThrowable.() -> Unit)? = null,
    success: ((T) -> Unit)? = null,
    reqSuccess: ((T) -> Unit)? = null,
    finallyBlock: (() -> Unit)? = null,
    showSuccessToast: Boolean = false
) {
    val loadingTxt = loadingPromptText ?: loadingTxt
    // The first non-null request alias wins, in this order; if all are null the function returns
    // without launching, so neither loading nor onFinally happens.
    val block = block ?: onRequest ?: request ?: getData ?: api ?: reqBody ?: return
    // Each alias takes precedence over onError; failure has a receiver type but is invoked the
    // same way, with the exception as argument.
    val onError = error ?: requestFailed ?: failure ?: onError
    val onSuccess = success ?: reqSuccess ?: onSuccess
    val onFinally = finallyBlock ?: onFinally
    launchIo {
        if (isShowLoading) {
            showLoading(loadingTxt)
        }
        doggerV(" [BaseVm] $isShowLoading showLoading = $loadingTxt ${loadingCount}}")
        //协程子线程异常捕获
        try {
            // A null response is thrown so that it takes the catch path and reaches onError
            // through handleException.
            val response = block() ?: throw KotlinNullPointerException()
            onOriginal(response) //请求完成
            //isSuccess
            val isSuccess = condition?.invoke(response) ?: (response.code == 0)
            //取请求最终结果 data 或 抛异常
            if (isSuccess) {
                //请求成功
                withContext(Dispatchers.Main) {//回到主线程
                    if (showSuccessToast) ToastUtil.showToast(response.message)
                    //data 转T
                    if (ignoreResponse)
                        // With ignoreResponse set, onSuccess runs whether or not data is present,
                        // receiving an empty string in its place.
                        onSuccess("" as T)
                    else
                        response.data?.let(onSuccess) ?: let {
                            // A success code with null data is reported as an error with code
                            // -100.
                            onError(ExceptionHandle.MyResponseThrowable("无数据", -100))
                        }
                }
            } else {
                val ex = ExceptionHandle.MyResponseThrowable(response.message, response.code)
                withContext(Dispatchers.Main) {//回到主线程
                    onError(ex)
                }
                // Runs after onError has finished, back on the coroutine's own context rather than
                // the main dispatcher.
                unifiedExceptionHandling(ex)
            }
        } catch (throwable: Exception) {
            val ex = ExceptionHandle.handleException(throwable)
            // Cancellation is still mapped by handleException, but onError is skipped, so a
            // cancelled request only runs the finally block.
            if (throwable !is CancellationException) {
                withContext(Dispatchers.Main) {//回到主线程
                    //请求失败
                    onError(ex)
                }
            }
        }finally {
            // Runs on success, failure and cancellation alike, so each showLoading here is paired
            // with one hideLoading.
            if (isShowLoading) {
                hideLoading(loadingTxt)
            }
            // Unlike the result callbacks, this one is not switched to Dispatchers.Main.
            onFinally()
            doggerV(" [BaseVm] $isShowLoading hideLoading = $loadingTxt ${loadingCount}}")
        }
    }
}

fun <T> BaseViewModel.httpRequestNull(
    isShowLoading: Boolean = false,
    loadingTxt: String = "loading...",
    block: (suspend () -> BaseResponse<T>?)? = null,
    onError: (ExceptionHandle.MyResponseThrowable) -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onOriginal: (BaseResponse<T>) -> Unit = {},
    condition: ((BaseResponse<T>) -> Boolean)? = null,
    loadingPromptText: String? = null,
    onRequest: (suspend () -> BaseResponse<T>?)? = null,
    request: (suspend () -> BaseResponse<T>?)? = null,
    error: ((ExceptionHandle.MyResponseThrowable) -> Unit)? = null,
    failure: (ExceptionHandle.MyResponseThrowable.() -> Unit)? = null,
    success: ((T) -> Unit)? = null
) {
    // Passes true for ignoreResponse, so a success response with null data calls onSuccess instead
    // of raising the -100 error.
    httpRequest(isShowLoading, loadingPromptText ?: loadingTxt, block ?: onRequest ?: request, error ?: failure ?: onError,
        success ?: onSuccess, onOriginal, true, condition = condition)
}

/**
 * 统一处理错误
 */
fun unifiedExceptionHandling(apiException: ExceptionHandle.MyResponseThrowable?) {
    // 处理 Token失效
    when (apiException?.code ?: 0) {
        // A null exception is treated as code 0 and falls to the else branch.
        401 -> {

        }
        else -> {}
    }
}

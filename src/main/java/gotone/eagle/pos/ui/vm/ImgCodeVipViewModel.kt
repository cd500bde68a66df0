/*
 * Runs the VIP phone-verification requests through the HTTP client. Each method shows a loading
 * prompt and turns any error into a toast. It calls the caller's callback only when the request
 * succeeds.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.http.httpRequestNull
import gotone.eagle.pos.util.ToastUtil

class ImgCodeVipViewModel : BaseViewModel() {
    fun getVipSmsCaptcha(phone: String, success: () -> Unit) {
        httpRequestNull(true, "获取验证码...", request = {
            HttpClient.getInstance.client.getVipSmsCaptcha(phone)
        }, error = { ToastUtil.showToast(it) }, success = {
            success()
        })

    }

    /**
     * On success, hands the image captcha returned for this phone to the caller as a String.
     */
    fun getImaCode(phone: String, success: (String) -> Unit) {
        httpRequest(true, "获取图片验证码...", request = {
            HttpClient.getInstance.client.getVipImageCaptcha(phone)
        }, error = { ToastUtil.showToast(it) }, success = {
            success(it)
        })
    }

    /**
     * The default success does nothing, so callers can skip the count.
     */
    fun vipSendSmsCount(phone: String, success: (count: Int) -> Unit = { }) {
        httpRequest(true, loadingPromptText = "获取验证码次数...", request = ImgCodeVipViewModelVipSendSmsCountClosure2(phone), error = ImgCodeVipViewModelVipSendSmsCountClosure3, success = ImgCodeVipViewModelVipSendSmsCountClosure4(success))
    }

    /**
     * The client takes the image code before the phone, which is the reverse of this method's
     * parameter order.
     */
    fun checkVipImageCaptchaSend(mPhone: String, imgCode: String, success: () -> Unit) {
        httpRequestNull(true, loadingPromptText = "校验图片验证码...", request = {
            HttpClient.getInstance.client.checkVipImageCaptchaSend(imgCode, mPhone)
        }, error = { ToastUtil.showToast(it) }, success = {
            success()
        })
    }

    /**
     * Like the image check, the client takes the code first. On success, the registered VipBean is
     * passed on.
     */
    fun checkVipSmsAndRegister(mPhone: String, code: String, success: (vip: VipBean) -> Unit) {
        httpRequest(true, loadingPromptText = "校验验证码...", request = {
            HttpClient.getInstance.client.checkVipSmsAndRegister(code, mPhone)
        }, error = { ToastUtil.showToast(it) }, success = {
            success(it)
        })
    }
}

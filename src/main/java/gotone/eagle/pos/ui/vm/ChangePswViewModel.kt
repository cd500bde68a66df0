/*
 * A view model for a password-change screen that holds the typed fields as LiveData and sends them
 * to the server through HttpClient. It has two ways to change the password: an SMS code with one
 * new password, or the old password with the new one typed twice. Helper requests fetch an SMS
 * code, an image captcha and the SMS count, and check a captcha, handing results to caller
 * callbacks. Errors from any request are shown as a toast. Passwords are MD5-hashed before they
 * are sent, and a successful change clears the saved token.
 */
package gotone.eagle.pos.ui.vm

import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.PostCheckImgCode
import gotone.eagle.pos.database.PostPswPos
import gotone.eagle.pos.database.PostPswPosOld
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.http.httpRequestNull
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.MD5
import kotlinx.coroutines.delay

class ChangePswViewModel : BaseViewModel() {
    //原密码
    val mInputPswOld: MutableLiveData<String> = MutableLiveData("")

    //新密码
    val mInputPswNew: MutableLiveData<String> = MutableLiveData("")

    //重复密码
    val mInputPswAgain: MutableLiveData<String> = MutableLiveData("")

    //新密码（短信）
    val mInputPsw: MutableLiveData<String> = MutableLiveData("")

    //短信验证码
    val mInputSmsCode: MutableLiveData<String> = MutableLiveData("")


    /**获取短信验证码*/
    fun getSmsCode(success: () -> Unit) {
        httpRequestNull(true, "获取验证码", { HttpClient.getInstance.client.getSmsCode() }, { ToastUtil.showToast(it) }, { success.invoke() })
    }


    /**获取图片验证码*/
    fun getImaCode(success: (String) -> Unit) {
        // If no user is saved, an empty username is sent.
        httpRequest(true, "获取图片验证码...", { HttpClient.getInstance.client.getImageCaptcha(UserApp.saveUser?.username ?: "") }, { ToastUtil.showToast(it) }, { success.invoke(it) })
    }

    /**获取短信验证码次数*/
    fun getSmsCodeCount(success: (Int) -> Unit = {}) {
        httpRequest(true, "获取验证码次数...", { HttpClient.getInstance.client.getSmsCodeCount() }, { ToastUtil.showToast(it) }, { success.invoke(it) })
    }

    /**校验图片验证码*/
    fun checkImageCaptchaSend(imgCode: String, success: (Boolean) -> Unit) {
        // The caller gets false on failure, before the toast, and true on success, so it can
        // branch on the result.
        httpRequestNull(true, "校验图片验证码...", { HttpClient.getInstance.client.checkImageCaptchaSend(PostCheckImgCode().apply { imgCaptcha = imgCode }) }, { success.invoke(false);ToastUtil.showToast(it) }, { success.invoke(true) })
    }

    /**修改密码（验证码）*/
    fun changePswPosSms(success: () -> Unit) {
        // A null value counts as length 0 and is rejected. The range is inclusive, so 7 characters
        // fail and 8 or 14 pass.
        if (!((mInputPsw.value?.length ?: 0) in 8..14)) {
            ToastUtil.showToast("密码需要8-14位")
            return
        }
        httpRequestNull(true, "修改密码...", {
            // A missing SMS code is sent as an empty string, and the password goes as its MD5
            // hash.
            HttpClient.getInstance.client.changePswPosSms(PostPswPos(mInputSmsCode.value ?: "", (mInputPsw.value ?: "").MD5()))
        }, { ToastUtil.showToast(it) }, {
            // The caller's success callback decides where to go next, whereas the old-password
            // path restarts the app itself.
            UserApp.clearToken()
            ToastUtil.showToast("改密成功，请重新登录")
            success.invoke()
        })
    }

    /**修改密码（密码）*/
    fun changePswPosByOld() {
        // Only the new password's length is checked here. The repeat and the old password are
        // hashed and sent as they are.
        if (!((mInputPswNew.value?.length ?: 0) in 8..14)) {
            ToastUtil.showToast("密码需要8-14位")
            return
        }
        httpRequestNull(true, "修改密码...", {
            HttpClient.getInstance.client.changePswPosByOld(
                PostPswPosOld(
                    (mInputPswNew.value ?: "").MD5(),
                    (mInputPswAgain.value ?: "").MD5(),
                    (mInputPswOld.value ?: "").MD5(),
                )
            )
        }, { ToastUtil.showToast(it) }, {
            ToastUtil.showToast("改密成功，请重新登录")
            // The one-second delay after clearing the token lets the toast show before the app
            // restarts.
            launchIo {
                UserApp.clearToken()
                delay(1000)
                AppUtils.reStartApp()
            }
        })
    }

}

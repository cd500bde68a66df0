/*
 * Runs the POS login as a chain of HTTP calls: login, then user info, then MQTT connection info,
 * each started from the previous call's success callback and each saving its result into UserApp.
 * The caller's success callback runs only after the MQTT step succeeds. A failure in any of those
 * three steps goes to the caller's error callback and ends the chain. A gun-configuration request
 * runs alongside the user-info request and reports its own errors by toast.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.BuglyUtil
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.PosLoginPost

class LoginViewModel : BaseViewModel() {

    fun realLogin(bean: PosLoginPost, success: () -> Unit, error: (ExceptionHandle.MyResponseThrowable) -> Unit) {
        httpRequest(true, "Login...", request = {
            HttpClient.getInstance.client.posLogin(bean)
        }, error = {
            error(it)
        }, success = {
            //保存token
            UserApp.initToken(it)
            //获取用户信息
            getUserInfo(success, error)
        })
    }

    private fun getUserInfo(success: () -> Unit, error: (ExceptionHandle.MyResponseThrowable) -> Unit) {
        httpRequest(true, "获取商户信息...", request = {
            HttpClient.getInstance.client.getUserInfo()
        }, error = {
            error(it)
        }, success = {
            //添加 bugly 自定义数据
            launchIo {
                // This runs in launchIo, so these Bugly writes are not ordered against
                // saveLoginUser or the MQTT request.
                BuglyUtil.putUserData(AppUtils.context, "sn", AppUtils.getSN())
                BuglyUtil.putUserData(AppUtils.context, "station_name", it.loginMerchantName)
            }
            //保存用户
            UserApp.saveLoginUser(it)
            //获取Mqtt连接信息
            getMqttInfo(success, error)
        })
        // This request starts right after the user-info request, without waiting for it. Its
        // failure only shows a toast and never reaches the caller's error callback, so login can
        // still complete without the gun list.
        httpRequest(false, request = {
            HttpClient.getInstance.client.getConfigGunList()
        }, error = {
            ToastUtil.showToast(it)
        }, success = {
            //保存油枪配置
            UserApp.saveConfigOilList(it)
        })
    }

    /**
     * This is the last step of the chain, and only it calls the caller's success callback.
     */
    private fun getMqttInfo(success: () -> Unit, error: (ExceptionHandle.MyResponseThrowable) -> Unit) {
        httpRequest(true, "Login...", request = {
            HttpClient.getInstance.client.getMqttInfo()
        }, error = {
            error(it)
        }, success = {
            //保存mqtt信息
            UserApp.saveMqttUser(it)
            success()
        })
    }

    fun testLogin(success: (String) -> Unit = {}) {
    }
}

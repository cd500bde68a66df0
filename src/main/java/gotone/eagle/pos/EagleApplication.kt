/*
 * Application entry that publishes itself as INSTANCE and sets up logging, storage and toast
 * helpers. On supported terminals it connects to the TradeController service and logs the merchant
 * and terminal numbers it reports. It is also an app-wide ViewModelStoreOwner: every
 * appViewModelProvider shares one ViewModelStore and one cached AndroidViewModelFactory, so
 * ViewModels fetched through it live as long as the process.
 */
package gotone.eagle.pos

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.selnovel.liblog.AppLog
import com.drake.brv.utils.BRV
import com.calmeto.smartpos.TradeController
import com.calmeto.smartpos.TransCallback
import com.calmeto.smartpos.service.RequestBean
import com.calmeto.smartpos.service.ResponseBean
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.apm.RExceptionHandler
import gotone.eagle.pos.util.ext.doggerV
import org.litepal.LitePal

class EagleApplication : Application(), ViewModelStoreOwner {
    val TAG = "Login-TAG"

    /** 混合支付页首次进入时是否直接跳到继续收款 */
    var isAutoJumpPayDetail = false

    private var mFactory: ViewModelProvider.Factory? = null
    private lateinit var mAppViewModelStore: ViewModelStore


    override fun onCreate() {
        super.onCreate()
        // Set first so code reached from init() can already read EagleApplication.INSTANCE.
        INSTANCE = this
        BRV.modelId = 1
        AppUtils.sysTime = System.currentTimeMillis()
        doggerV("LoginActivity EagleApplication onCreate")
        mAppViewModelStore = ViewModelStore()
        // The custom uncaught-exception handler is installed only for release runs; debug runs
        // keep the default crash behaviour.
        if (AppUtils.runRelease()) {
            Thread.setDefaultUncaughtExceptionHandler(RExceptionHandler(this, "main"))
        }
        init()
        // Assigned again after init() so the value is 1 when onCreate returns.
        BRV.modelId = 1
        //读取Debug
        AppUtils.runDebug()
    }

    /**
     * 初始化相关配置
     */
    private fun init() {
        AppUtils.init(this)
        LitePal.initialize(this)
        ToastUtil.init(this)
        // 是否是商米设备
        if (!AppUtils.isSunmiDevice()) return
        //开启easysdk获取商户号
        TradeController.getInstance().init(this as Context, object : TradeController.ConnectionCallback {
            // getInfo is started from here, once the TradeController connection is up.
            override fun onServiceConnected() {
                AppLog.d(TAG, "易宝 onServiceConnected")
                getInfo()
            }

            override fun onServiceDisconnected() {
                AppLog.d(TAG, "易宝 onServiceDisconnected")
            }

            override fun onNotFoundService() {
                AppLog.d(TAG, "易宝 onNotFoundService")

            }
        })
    }

    fun getInfo() {
        val requestBean = RequestBean()
        requestBean.setBusinessMode("7") //查询商编终端号
        TradeController.getInstance().doBusiness(requestBean, object : TransCallback {
            override fun onError(errorCode: String, errorMsg: String) {
                AppLog.d(TAG, "易宝：$errorCode-$errorMsg")
            }

            // Merchant and terminal numbers are only written to the log; nothing in this class
            // keeps them.
            override fun onSuccess(responseBean: ResponseBean) {
                AppLog.d(TAG, "易宝商编：" + responseBean.getMerchantNumber())
                AppLog.d(TAG, "易宝终端：" + responseBean.getPosNo())
            }

            override fun onTransSuccess(responseBean: ResponseBean) {
                AppLog.d(TAG, "易宝 onTransSuccess：" + responseBean.getPosNo())
            }
        })
    }

    /**
     * 获取AppViewModelProvider
     *
     * @return AppViewModelProvider
     */
    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, appFactory)

    /**
     * 获取Factory
     *
     * @return Factory
     */
    private val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                // Created on first access and then reused, so every provider built by
                // appViewModelProvider uses the same factory.
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory as ViewModelProvider.Factory
        }

    override fun getViewModelStore(): ViewModelStore {
        // Lateinit store assigned in onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        return mAppViewModelStore
    }

    companion object {
        /**
         * Lateinit, so reading it before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: EagleApplication
            private set
    }
}

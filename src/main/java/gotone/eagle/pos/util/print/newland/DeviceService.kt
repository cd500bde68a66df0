/*
 * Binds to a Newland device service over AIDL and exposes its printer and contactless card reader
 * to the rest of the app. connect() starts the bind, and the ServiceConnection callbacks then
 * store or clear the service proxy in a companion field. Because that field is shared, the static
 * getters and printerState on any instance all read the same connection. Until onServiceConnected
 * has run, the getters return null and printerState reports not connected.
 */
package gotone.eagle.pos.util.print.newland

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.newland.aidl.deviceService.AidlDeviceService
import com.newland.aidl.printer.AidlPrinter
import com.newland.aidl.rfcard.AidlRFCard
import com.selnovel.liblog.AppLog

/**
 * @description 新大陆设备服务：绑定 "com.newland.mtype.service"，提供打印机和非接读卡器
 */
class DeviceService(private val context: Context) {

    private val TAG = "[PrintTAG-NewLand] DeviceService ---> "

    companion object {
        private const val SERVICE_PACKAGE = "com.newland.mtype.service"
        private const val SERVICE_ACTION = "nld_cloudpos_device_service"

        @Volatile
        private var aidlDeviceService: AidlDeviceService? = null

        /**
         * 打印机，服务未连接时为 null
         */
        @JvmStatic
        fun getAidlPrinter(): AidlPrinter? = try {
            // A null service yields null from asInterface. A remote failure, such as the service
            // process dying, is caught, logged and also reported as null.
            AidlPrinter.Stub.asInterface(aidlDeviceService?.printer)
        } catch (e: Exception) {
            AppLog.e("DeviceService", "获取打印机失败：$e")
            null
        }

        /**
         * 非接读卡器，服务未连接时为 null
         */
        @JvmStatic
        fun getRFCardReader(): AidlRFCard? = try {
            AidlRFCard.Stub.asInterface(aidlDeviceService?.rfCardReader)
        } catch (e: Exception) {
            AppLog.e("DeviceService", "获取读卡器失败：$e")
            null
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            aidlDeviceService = AidlDeviceService.Stub.asInterface(service)
            AppLog.d(TAG, "设备服务已连接：$name")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            aidlDeviceService = null
            AppLog.d(TAG, "设备服务已断开：$name")
        }
    }

    /**
     * 打印服务连接状态
     */
    val printerState: String
        get() = if (aidlDeviceService != null) "已连接" else "未连接"

    /**
     * 绑定设备服务，连接结果在 onServiceConnected 回调
     */
    fun connect() {
        // The package pins the intent to one app, since bindService rejects implicit service
        // intents on current Android.
        val intent = Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE)
        // A thrown exception, for example a SecurityException, is treated like a failed bind, so
        // both cases end in the same log below.
        val bound = try {
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            AppLog.e(TAG, "绑定设备服务失败：$e")
            false
        }
        if (!bound) {
            AppLog.e(TAG, "未找到设备服务 $SERVICE_PACKAGE")
        }
    }
}

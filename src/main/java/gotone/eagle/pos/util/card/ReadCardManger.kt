/*
 * Picks one card reader implementation for the running device and exposes it as a shared
 * singleton. Detection is by device model first and then by native NFC support. The choice is made
 * once, on first access, and is kept for the rest of the process.
 */
package gotone.eagle.pos.util.card

import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LifecycleObserver
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SystemInfo

class ReadCardManger : LifecycleObserver {

    companion object {
        /**
         * Resolved under a lock on first use, so Build.MODEL and the NFC feature are checked only
         * once.
         */
        val mReader: ReadCardInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getReader()
        }

        private fun getReader(): ReadCardInterface {
            // The first matching branch wins, so a model name containing "P2" is handled by the
            // SunMi reader even if it also has native NFC.
            return when {
                isSupportSunMiNFC() -> ReadCardP2.getInstance
                isSupportN910() -> ReadCardNewLand.getInstance
                isSupportNativeNFC() -> ReadCardNfc.getInstance
                else -> ReadCardEmpty()
            }
        }

        /**
         * 判断是否为 SunMi P2 设备
         */
        private fun isSupportSunMiNFC(): Boolean {
            // A null or non-matching model counts as unsupported.
            return Build.MODEL?.contains("P2") == true
        }

        /**
         * 判断是否支持原生 NFC
         */
        private fun isSupportNativeNFC(): Boolean {
            // The x86 check runs before the feature lookup, so x86 devices use native NFC never,
            // even when they report NFC hardware.
            if (SystemInfo.getCPUABI()?.startsWith("x86") == true) return false // x86 架构不使用原生 NFC
            if (!AppUtils.getContext().packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
                return false
            }
            return true
        }

        /**
         * 判断是否是新大陆 N910
         */
        private fun isSupportN910(): Boolean {
            if (Build.MODEL?.contains("N910") == true) {
                return true
            }
            return false
        }
    }
}

/*
 * Picks the printer implementation from the device model once and shares it. P2 or T2 models get
 * the Sunmi printer, N910 models get the NewLand one, and every other model falls back to Sunmi.
 */
package gotone.eagle.pos.util.print.base

import android.content.pm.PackageManager
import android.os.Build

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SystemInfo
import gotone.eagle.pos.util.print.newland.PrinterImpNewLand
import gotone.eagle.pos.util.print.sumi.PrinterImpSunmi

import kotlin.LazyThreadSafetyMode

class BasePrintManager {

    companion object {
        /**
         * The SYNCHRONIZED lazy runs getReader at most once even under concurrent first access, so
         * the choice is fixed for the process.
         */
        val mPrinter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getReader() }

        private fun getReader(): PrintMangerInterface {
            return if (isSupportSunMi()) {
                PrinterImpSunmi.getInstance
            } else if (isSupportN910()) {
                PrinterImpNewLand.getInstance
            } else {
                PrinterImpSunmi.getInstance
            }
        }

        private fun isSupportSunMi(): Boolean {
            // Matching is a case-sensitive substring test, and Sunmi is checked first, so a model
            // string containing both "T2" and "N910" still gets Sunmi.
            return Build.MODEL?.contains("P2") == true || Build.MODEL?.contains("T2") == true
        }

        private fun isSupportNative(): Boolean {
            val cpuABI: String? = SystemInfo.getCPUABI()
            return if (cpuABI?.startsWith("x86") == true) false else
                AppUtils.context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
        }

        private fun isSupportN910(): Boolean {
            return Build.MODEL?.contains("N910") == true
        }
    }
}

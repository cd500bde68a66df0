/*
 * Reads the device's primary CPU ABI through the getprop command and collapses it to "x86",
 * "armeabi-v7a" for 32- or 64-bit ARM, or "armeabi" otherwise.
 */
package gotone.eagle.pos.util

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Return system info
 */
object SystemInfo {
    /**
     * 获取CPU ABI类型x86或armeabi
     *
     * @return CPU ABI类型x86或armeabi
     */
    fun getCPUABI(): String {
        return try {
            val process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            // A null first line throws inside the try and so also yields "armeabi".
            val cpuABI = bufferedReader.readLine()
            if (cpuABI.contains("x86")) {
                "x86"
            } else if (cpuABI.contains("armeabi-v7a") || cpuABI.contains("arm64-v8a")) {
                "armeabi-v7a"
            } else {
                "armeabi"
            }
        } catch (e: Exception) {
            "armeabi"
        }
    }
}

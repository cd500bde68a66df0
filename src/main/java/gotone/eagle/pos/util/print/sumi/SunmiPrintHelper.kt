/*
 * Wraps the Sunmi built-in printer service behind a process-wide singleton.
 * initSunmiPrinterService starts the bind, and the InnerPrinterCallback later stores or clears the
 * service; every print method reads it through execute. Until the callback arrives, each command
 * is only logged and dropped. Commands run in call order on the caller's thread, and nullable
 * arguments get defaults here, so callers can pass optional layout values straight through. A
 * buffered job runs in this order: enterTransactionMode, the print calls, then exitTransactionMode
 * with commit set.
 */
package gotone.eagle.pos.util.print.sumi

import android.content.Context
import android.graphics.Bitmap

import com.selnovel.liblog.AppLog
import com.sunmi.peripheral.printer.InnerPrinterCallback
import com.sunmi.peripheral.printer.InnerPrinterManager
import com.sunmi.peripheral.printer.InnerResultCallbcak
import com.sunmi.peripheral.printer.SunmiPrinterService

import kotlin.LazyThreadSafetyMode

/**
 * @description 商米打印服务：绑定内置打印服务 SunmiPrinterService，并把打印指令转发给它
 */
class SunmiPrintHelper private constructor() {

    private val TAG = "[PrintTAG-SunmiHelper] ---> "

    /**
     * 已连接的打印服务，未连接时为 null
     */
    @Volatile
    private var sunmiPrinterService: SunmiPrinterService? = null

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls from different threads
         * still share one instance and one connection field.
         */
        private val sunmiPrintHelper: SunmiPrintHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SunmiPrintHelper()
        }

        @JvmStatic
        fun getInstance(): SunmiPrintHelper = sunmiPrintHelper

        /**
         * 打印服务已连接才能打印
         */
        @JvmStatic
        fun isCanPrint(): Boolean = sunmiPrintHelper.sunmiPrinterService != null

        // 未指定字号时的默认字号
        private const val DEFAULT_TEXT_SIZE = 24f

        // ESC/POS 加粗、下划线指令
        private fun boldCmd(isBold: Boolean) = byteArrayOf(0x1B, 0x45, if (isBold) 0x01 else 0x00)
        /**
         * The third byte is 1 when the flag is on and 0 otherwise, so the same helper switches the
         * mode both on and off.
         */
        private fun underLineCmd(isUnderLine: Boolean) = byteArrayOf(0x1B, 0x2D, if (isUnderLine) 0x01 else 0x00)
    }

    /**
     * Runs asynchronously after bindService; these two callbacks are the only writers of
     * sunmiPrinterService.
     */
    private val innerPrinterCallback = object : InnerPrinterCallback() {
        override fun onConnected(service: SunmiPrinterService) {
            sunmiPrinterService = service
            AppLog.d(TAG, "打印服务已连接")
        }

        override fun onDisconnected() {
            sunmiPrinterService = null
            AppLog.d(TAG, "打印服务已断开")
        }
    }

    /**
     * 绑定商米打印服务
     */
    fun initSunmiPrinterService(context: Context) {
        try {
            // A false result means no service answered the bind. Exceptions are caught, so a
            // device without the service does not crash the caller.
            val ret = InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback)
            if (!ret) {
                AppLog.e(TAG, "未找到商米打印服务")
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "绑定商米打印服务失败：$e")
        }
    }

    /**
     * 把指令交给打印服务；未连接或服务异常时只记日志
     */
    private fun execute(name: String, block: (SunmiPrinterService) -> Unit) {
        // Reading the volatile field once means a disconnect between the null check and the call
        // cannot turn the service into null mid-command.
        val service = sunmiPrinterService
        if (service == null) {
            AppLog.e(TAG, "[$name] 打印服务未连接")
            return
        }
        try {
            // The block runs synchronously, so values it writes to captured variables, as in
            // getPrinterStatus, are set before execute returns. Remote exceptions are logged and
            // swallowed, so callers get no failure signal.
            block(service)
        } catch (e: Exception) {
            AppLog.e(TAG, "[$name] 打印异常：$e")
        }
    }

    /**
     * 开启事务模式
     * @param clean 是否清除缓冲区里未提交的内容
     */
    fun enterTransactionMode(clean: Boolean) {
        // Call this before the print commands of one job; with clean true, anything left
        // uncommitted from an earlier job is discarded first.
        execute("enterTransactionMode") { it.enterPrinterBuffer(clean) }
    }

    /**
     * 退出事务模式
     * @param commit 是否打印缓冲区里的内容，结果回调 onPrintResult
     */
    fun exitTransactionMode(commit: Boolean, callback: InnerResultCallbcak?) {
        // Ends the buffered job. With commit false the buffered commands are dropped, and the
        // callback may be null when the caller does not need the result.
        execute("exitTransactionMode") { it.exitPrinterBufferWithCallback(commit, callback) }
    }

    /**
     * 对齐方式 0 居左 1 居中 2 居右
     */
    fun setAlign(align: Int) {
        execute("setAlign") { it.setAlignment(align, null) }
    }

    fun setFontSize(fontSize: Float?) {
        // A null size falls back to the 24f default.
        execute("setFontSize") { it.setFontSize(fontSize ?: DEFAULT_TEXT_SIZE, null) }
    }

    fun setTextBold(isBold: Boolean?) {
        // Null is treated as false, so setTextBold(null) sends the off command rather than leaving
        // the previous mode in place.
        execute("setTextBold") { it.sendRAWData(boldCmd(isBold == true), null) }
    }

    fun setUnderLine(isUnderLine: Boolean?) {
        execute("setUnderLine") { it.sendRAWData(underLineCmd(isUnderLine == true), null) }
    }

    /**
     * 打印文字（不换行）
     */
    fun printText(content: String?, size: Float?, isBold: Boolean, isUnderLine: Boolean) {
        if (content == null) return
        // Both flags are sent before every text, so a plain call after a bold one turns bold off
        // again. Each step is its own execute, so a missing service logs three times.
        setTextBold(isBold)
        setUnderLine(isUnderLine)
        // A null size uses the default, not the size last set by setFontSize.
        execute("printText") { it.printTextWithFont(content, null, size ?: DEFAULT_TEXT_SIZE, null) }
    }

    /**
     * 走纸 n 行
     */
    fun printBlankLine(blankLineCount: Int) {
        execute("printBlankLine") { it.lineWrap(blankLineCount, null) }
    }

    /**
     * 多列文本：内容，列宽权重，对齐方式
     */
    fun printColumnsString(colsTextArr: Array<String>?, colsWidthArr: IntArray?, colsAlign: IntArray?) {
        // Any null array returns before execute, so nothing is logged, unlike the missing-service
        // case.
        if (colsTextArr == null || colsWidthArr == null || colsAlign == null) return
        execute("printColumnsString") { it.printColumnsString(colsTextArr, colsWidthArr, colsAlign, null) }
    }

    /**
     * 一维码
     */
    fun printBarCode(data: String?, symbology: Int?, height: Int?, width: Int?, textPosition: Int?) {
        if (data == null) return
        execute("printBarCode") {
            // Null options are passed to the service as 0.
            it.printBarCode(data, symbology ?: 0, height ?: 0, width ?: 0, textPosition ?: 0, null)
        }
    }

    /**
     * 二维码 QRCode
     */
    fun printQr(data: String?, moduleSize: Int?, errorLevel: Int?) {
        if (data == null) return
        // moduleSize and errorLevel default to 0 when null; a null data string prints nothing and
        // logs nothing.
        execute("printQr") { it.printQRCode(data, moduleSize ?: 0, errorLevel ?: 0, null) }
    }

    /**
     * 其他二维码，类型由 symbology 指定
     */
    fun print2DCode(data: String?, symbology: Int?, moduleSize: Int?, errorLevel: Int?) {
        if (data == null) return
        execute("print2DCode") { it.print2DCode(data, symbology ?: 0, moduleSize ?: 0, errorLevel ?: 0, null) }
    }

    /**
     * 图片
     */
    fun printBitmapCustom(bitmap: Bitmap, type: Int) {
        // Sent without a callback, so a failure reported by the service for this image is not
        // observed here.
        execute("printBitmapCustom") { it.printBitmapCustom(bitmap, type, null) }
    }

    /**
     * 切纸
     */
    fun cutpaper() {
        execute("cutpaper") { it.cutPaper(null) }
    }

    /**
     * 打印机状态，未连接打印服务时为 505（未检测到打印机）
     */
    fun getPrinterStatus(): Int {
        // Starts at 505, so the caller sees that value whenever the service is missing or
        // updatePrinterState throws, since execute then leaves status untouched.
        var status = 505
        execute("getPrinterStatus") { status = it.updatePrinterState() }
        return status
    }

    /**
     * 纸张规格
     */
    fun getPrinterPaper(): String {
        var paper = ""
        // A printerPaper of 1 maps to 58mm and every other value to 80mm; when execute skips the
        // block, the initial value is returned unchanged.
        execute("getPrinterPaper") { paper = if (it.printerPaper == 1) "58mm" else "80mm" }
        return paper
    }
}

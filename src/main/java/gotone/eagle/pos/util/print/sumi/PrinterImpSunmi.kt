/*
 * Turns a list of print beans into Sunmi printer commands for one receipt. executePrint passes the
 * list to the synchronized addPrint. addPrint logs each bean and returns early if the helper says
 * printing is not possible. Otherwise it logs the printer and paper status, opens transaction mode
 * and queues helper calls for each bean by its type. It then adds UNION_SPACE_LINE_COUNT blank
 * lines and a paper cut, and commits with a callback that shows toasts. The class is a single
 * shared instance reached through getInstance, and initPrinterService sets up the helper's printer
 * service.
 */
package gotone.eagle.pos.util.print.sumi

import android.content.Context

import com.selnovel.liblog.AppLog
import com.sunmi.peripheral.printer.InnerResultCallbcak

import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.print.base.BasePrintBean
import gotone.eagle.pos.util.print.base.BlankLinePrintBean
import gotone.eagle.pos.util.print.base.CodePrintBean
import gotone.eagle.pos.util.print.base.ColumnsTextPrintBean
import gotone.eagle.pos.util.print.base.DashLinePrintBean
import gotone.eagle.pos.util.print.base.ImagePrintBean
import gotone.eagle.pos.util.print.base.PrintEmptyImp
import gotone.eagle.pos.util.print.base.TextPrintBean

/**
 * @description sunmi print
 */
class PrinterImpSunmi private constructor() : PrintEmptyImp() {

    /**
     * Prefix used for the AppLog entries written by getPrintStatusDec.
     */
    private val TAG = "[PrintTAG-Sunmi] ---> "

    companion object {
        /**
         * SYNCHRONIZED lazy mode builds the instance once, even when several threads read
         * getInstance at the same time; the private constructor leaves this as the only way to get
         * one.
         */
        val getInstance: PrinterImpSunmi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PrinterImpSunmi()
        }
    }

    /**
     * Runs the base class setup first, then initializes the Sunmi helper's printer service with
     * the same context.
     */
    override fun initPrinterService(context: Context) {
        super.initPrinterService(context)
        SunmiPrintHelper.getInstance().initSunmiPrinterService(context)
    }

    override fun executePrint(printBeanList: List<BasePrintBean>) {
        addPrint(printBeanList)
    }

    @Synchronized
    private fun addPrint(printBeanList: List<BasePrintBean>) {
        // An empty list returns before any logging, status query or transaction, so nothing is fed
        // or cut.
        if (printBeanList.size <= 0) {
            return
        }
        printBeanList.forEach {
            it.toString().doggerV()
        }

        //检查打印机连接情况
        if (!SunmiPrintHelper.isCanPrint()) {
            return
        }

        // Queries and logs the printer status and paper sensor reading before the transaction is
        // opened.
        getPrintStatusDec()

        // 1.开启事物模式
        SunmiPrintHelper.getInstance().enterTransactionMode(true)

        // 2.开始添加要打印的内容到打印队列
        printBeanList.forEach {

            // 设置对齐方式
            SunmiPrintHelper.getInstance().setAlign(it.alignment)

            // Each bean is tested against every type in turn; a bean matching none still gets its
            // alignment set but adds no content. Text beans are followed by one blank line, so the
            // next bean starts on a new line.
            if (it is TextPrintBean) {
                //进行打印
                SunmiPrintHelper.getInstance().printText(
                    it?.text, it?.textSize, it.isBold, it.isUnderLine
                )
                // 换行
                SunmiPrintHelper.getInstance().printBlankLine(1)
            }

            // Font size, bold and underline are set through separate helper calls before the row
            // is printed with its column texts, width weights and alignments; no blank line is
            // added afterwards.
            if (it is ColumnsTextPrintBean) {
                //多列文本
                SunmiPrintHelper.getInstance().setFontSize(it?.textSize)
                SunmiPrintHelper.getInstance().setTextBold(it?.isBold)
                SunmiPrintHelper.getInstance().setUnderLine(it?.isUnderLine)
                //进行打印,显示的内容，列宽权重，对齐方式
                SunmiPrintHelper.getInstance().printColumnsString(
                    it?.colsTextArr, it?.colsWidthWeightArr, it?.colsAlign
                )
            }
            // codeType chooses the code: 1 prints a barcode, 2 a QR code, 3 another 2D code; any
            // other value adds nothing for this bean.
            if (it is CodePrintBean) {
                //一维码
                if (it?.codeType == 1) {
                    SunmiPrintHelper.getInstance().printBarCode(
                        it?.codeData,
                        it?.barCodeSymbology,
                        it?.barCodeHeight,
                        it?.barCodeWidth,
                        it?.barCodeTxtPosition
                    )
                }

                //二维码
                if (it?.codeType == 2) {
                    SunmiPrintHelper.getInstance()
                        .printQr(it?.codeData, it?.qrCodeModulesize, it?.qrCodeErrorlevel)
                }

                //2D码
                if (it?.codeType == 3) {
                    SunmiPrintHelper.getInstance()
                        .print2DCode(it?.codeData, it?.twoDCodeSymbology, it?.twoDModulesize, it?.twoDErrorlevel)
                }
            }
            if(it is ImagePrintBean){

                // The bitmap and the bean's type go straight to the helper's custom bitmap print.
                SunmiPrintHelper.getInstance().printBitmapCustom(it.bitmap, it.type)
            }
            if (it is BlankLinePrintBean) {
                SunmiPrintHelper.getInstance().printBlankLine(it.blankLineCount)
            }
            // A divider is a fixed hyphen string printed at size 24 without bold or underline,
            // followed by one blank line.
            if (it is DashLinePrintBean) {
                SunmiPrintHelper.getInstance().printText(
                    "--------------------------------", 24f, false, false
                )
                SunmiPrintHelper.getInstance().printBlankLine(1)
            }
        }

        // After all beans, UNION_SPACE_LINE_COUNT blank lines are fed and the paper is cut, both
        // queued in the same transaction as the content.
        SunmiPrintHelper.getInstance().printBlankLine(UNION_SPACE_LINE_COUNT)

        // 切刀
        SunmiPrintHelper.getInstance().cutpaper()

        // 3.提交事物
        SunmiPrintHelper.getInstance().exitTransactionMode(true, object : InnerResultCallbcak() {
            // The commit callback shows the run result, any returned string and any raised
            // exception code and message as toasts.
            override fun onRunResult(isSuccess: Boolean) {
                ToastUtil.showToast("onRunResult $isSuccess")
            }

            override fun onReturnString(result: String?) {
                ToastUtil.showToast("onReturnString $result")
            }

            override fun onRaiseException(code: Int, msg: String?) {
                ToastUtil.showToast("onRaiseException $code $msg")
            }

            override fun onPrintResult(code: Int, msg: String?) {
            }
        })
    }

    /**
     * Reads the numeric printer status from the helper and maps it to a Chinese description with
     * when. It then reads the paper sensor value, logs both under TAG and returns the description.
     */
    private fun getPrintStatusDec(): String {
        val code: Int = SunmiPrintHelper.getInstance().getPrinterStatus()
        var errorStr = ""
        when (code) {
            1 -> errorStr = " 打印机⼯作正常"
            2 -> errorStr = " 打印机准备中"
            3 -> errorStr = " 通讯异常"
            4 -> errorStr = " 缺纸"
            5 -> errorStr = " 过热"
            6 -> errorStr = " 开盖"
            7 -> errorStr = " 切⼑异常"
            8 -> errorStr = " 切⼑恢复"
            9 -> errorStr = " 未检测到\u2fca标"
            505 -> errorStr = " 未检测到打印机"
            507 -> errorStr = " 打印机固件升级失败"
            else -> {

            }
        }

        /**
         * 纸张传感器状态
         */
        val sensorStatus = SunmiPrintHelper.getInstance().getPrinterPaper()

        AppLog.d(TAG, "打印机纸：$sensorStatus")
        AppLog.d(TAG, "打印机状态：$errorStr")

        return errorStr
    }
}

/*
 * Drives a NewLand POS printer through its AIDL service as one shared instance. initPrinterService
 * must run first: it checks that the service package is installed and connects the DeviceService
 * that printing reads. executePrint turns each bean into add calls on one reused Bundle, adds
 * blank feed, cuts the paper and starts the job, reporting errors by toast.
 */
package gotone.eagle.pos.util.print.newland

import android.content.Context
import android.os.Bundle

import com.selnovel.liblog.AppLog
import com.newland.aidl.printer.AidlPrinter
import com.newland.aidl.printer.AidlPrinterListener

import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.print.base.BasePrintBean
import gotone.eagle.pos.util.print.base.CodePrintBean
import gotone.eagle.pos.util.print.base.ColumnsTextPrintBean
import gotone.eagle.pos.util.print.base.DashLinePrintBean
import gotone.eagle.pos.util.print.base.ImagePrintBean
import gotone.eagle.pos.util.print.base.PrintEmptyImp
import gotone.eagle.pos.util.print.base.TextPrintBean

import kotlin.LazyThreadSafetyMode

class PrinterImpNewLand private constructor() : PrintEmptyImp() {

    /**
     * Set only by initPrinterService; addPrint reads printerState from it, so printing before
     * initialisation throws UninitializedPropertyAccessException.
     */
    lateinit var deviceService: DeviceService

    companion object {
        val getInstance : PrinterImpNewLand by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            PrinterImpNewLand()
        }
    }

    /**
     * Fetched lazily on the first print job and kept for later jobs; it stays null while the
     * service is not connected.
     */
    private var iprinter: AidlPrinter? = null
    private val TAG = "[PrintTAG-NewLand] ---> "

    @Throws(ExceptionHandle.MyResponseThrowable::class)
    override fun initPrinterService(context: Context) {
        super.initPrinterService(context)
        try {
            // getPackageInfo throws when the package is absent; any exception is rethrown as a
            // MyResponseThrowable with code 0, carrying a message the caller can show.
            context.packageManager?.getPackageInfo("com.newland.mtype.service", 0)
        } catch (e: Exception) {
            throw ExceptionHandle.MyResponseThrowable("请先安装打印机服务 \"com.newland.mtype.service\"", 0)
        }

        deviceService = DeviceService(context)
        deviceService.connect()

    }

    override fun executePrint(printBeanList: List<BasePrintBean>) {
        addPrint(printBeanList)
    }


    /**
     * Locks on the singleton, so the add calls of two jobs never interleave.
     */
    @Synchronized
    private fun addPrint(printBeanList: List<BasePrintBean>) {
        if (printBeanList.isEmpty()) return

        printBeanList.forEach{
            doggerV(it.toString())
        }

        AppLog.d(TAG, "打印机状态：" + deviceService.printerState)

        // Line spacing is applied only on a successful fetch; a failed fetch is retried on the
        // next job.
        if(iprinter == null){
            iprinter = DeviceService.getAidlPrinter()
            iprinter?.setSpace(UNION_SPACE_LINE_COUNT)
        }

        //查看服务是否连接上
        if (iprinter == null) {
            ToastUtil.showToast("打印机服务未连接")
            return
        }
        // One Bundle serves the whole job, so any key a bean does not overwrite, such as height
        // and width after a code or image, keeps an earlier bean's value.
        val bundle = Bundle()
        for (bean in printBeanList) {
            // The bean's alignment is set first; the column, code and image branches then
            // overwrite it with fixed values.
            bundle.putString("align", bean.getAlignNewLand())
            if (bean is TextPrintBean) {
                bundle.putString("font", bean.getTextSizeNewLand())
                bundle.putBoolean("linefeed", true)
                iprinter?.addText(bundle, bean.text)
            }
            if (bean is ColumnsTextPrintBean) {
                // Pads the bean's own array in place. For cells "q" and "w", contentToString gives
                // "[ q  ,  w  ]", and stripping the brackets and commas leaves " q    w  ".
                padStrings(bean.colsTextArr)
                bundle.putString("align", "left")
                bundle.putString("font", "normal")
                bundle.putBoolean("linefeed", true)
                iprinter?.addText(bundle, bean.colsTextArr.contentToString().replace("[", "").replace("]", "").replace(",", ""))
            }
            if (bean is CodePrintBean) {
                bundle.putString("align", "center")
                // Type 1 adds a barcode 200 wide and 100 high with its data printed below as text;
                // type 2 adds a QR code; any other type adds nothing.
                if(bean.codeType == 1) {
                    bundle.putInt("height", 100)
                    bundle.putInt("width", 200)
                    iprinter?.addBarCode(bundle, bean.codeData)
                    bundle.putString("font", bean.getTextSizeNewLand())
                    bundle.putString("align", "center")
                    bundle.putBoolean("linefeed", true)
                    iprinter?.addText(bundle, bean.codeData)
                }

                if(bean.codeType == 2) {
                    bundle.putString("align", "center")
                    bundle.putInt("height", 100)
                    iprinter?.addQrCode(bundle, bean.codeData)
                }
            }
            if (bean is ImagePrintBean){
                bundle.putString("align", "center")
                bundle.putInt("height", 300)
                bundle.putInt("width", 300)
                iprinter?.addPicture(bundle, bean.bitmap)
            }
            if (bean is DashLinePrintBean) {
                // Adds the literal text "line" with this bean's alignment and whatever font an
                // earlier bean left in the Bundle.
                iprinter?.addText(bundle, "line")
            }
        }
        bundle.putString("font", "normal")

        iprinter?.addText(bundle, "\n")
        iprinter?.addText(bundle, "\n")
        iprinter?.addText(bundle, "\n")
        iprinter?.addText(bundle, "\n")
        iprinter?.Papercut()
        //开始打印 以及打印后回调
        try {
            // Only startPrinter is guarded: an exception it throws is just logged, while errors
            // reported to the listener are shown as a toast.
            iprinter?.startPrinter(object : AidlPrinterListener.Stub() {
                override fun onError(arg0: Int, arg1: String) {
                    ToastUtil.showToast("【打印失败】 " + arg1)
                }

                override fun onFinish() {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Centres each cell narrower than 4 print columns in a 4-column field, with the odd space on
     * the right: "q" becomes " q  " and "中" becomes " 中 ". Cells of 4 or more columns stay
     * unchanged.
     */
    private fun padStrings(strings: Array<String>) {
        for (i in strings.indices) {
            val origin = strings[i]
            val originStrLength = getPrintLength(origin)
            if (originStrLength < 4) {
                val padNum = 4 - originStrLength
                val leftPaddingNum = padNum / 2
                val rightPaddingNum = padNum - leftPaddingNum
                val sBuilder = StringBuilder()

                // add left padding
                for (j in 0 until leftPaddingNum) {
                    sBuilder.append(" ")
                }

                // add original string
                sBuilder.append(origin)

                // add right padding
                for (j in 0 until rightPaddingNum) {
                    sBuilder.append(" ")
                }
                strings[i] = sBuilder.toString()
            }
        }
    }

    /**
     * Counts print columns, 2 per CJK ideograph and 1 for any other char, so "ab中" gives 4.
     */
    private fun getPrintLength(str: String): Int {
        var strLen = 0
        for (c in str.toCharArray()) {
            strLen += if (isChineseCharacter(c)) {
                2
            } else {
                1
            }
        }
        return strLen
    }

    /**
     * Covers only CJK Unified Ideographs and Extension A, so full-width punctuation counts as one
     * column.
     */
    private fun isChineseCharacter(c: Char): Boolean {
        // 定义中文字符的 Unicode 区间
        val start1 = '\u4E00'
        val end1 = '\u9FFF'
        val start2 = '\u3400'
        val end2 = '\u4DBF'

        // 检查字符是否在中文字符的 Unicode 区间内
        return (c in start1..end1) || (c in start2..end2)
    }

}

/*
 * Serves as a do-nothing base for printer backends: initialisation and printing are empty here, so
 * output only appears in subclasses that override executePrint. printDemo builds a fixed sample
 * job of text lines and four-column rows and hands it to executePrint, so calling it on this class
 * prints nothing.
 */
package gotone.eagle.pos.util.print.base

import android.content.Context

import gotone.eagle.pos.util.DateTime

open class PrintEmptyImp : PrintMangerInterface {

    /**
     * The NewLand subclass passes this to the printer's setSpace when it first obtains the
     * printer.
     */
    protected val UNION_SPACE_LINE_COUNT = 3

    override fun initPrinterService(context: Context) {

    }

    override fun executePrint(printBeanList: List<BasePrintBean>) {

    }

    override fun printDemo() {

        val printData = mutableListOf<BasePrintBean>()
        printData.add(TextPrintBean(1,"检查下打印字体是否清晰检查下打印字体是否清晰检查下打印字体是否清晰检查下打印字体是否清晰",18F,false,false))

        printData.add(TextPrintBean(0,"--------------------------------",24F,false,false))


        printData.add(TextPrintBean(0,"-------------------------",30F,false,false))
        printData.add(ColumnsTextPrintBean(arrayOf("title1","title2","title3","title4")))
        printData.add(ColumnsTextPrintBean(arrayOf("q","w","e","q")))
        printData.add(ColumnsTextPrintBean(arrayOf("qweqwe","qweqwe","qweqwe","qweqweqwe")))
        printData.add(TextPrintBean(1,"测试打印",24F,false,false))
        printData.add(TextPrintBean(0,"当前时间：${DateTime.getTimeString()}",24F,false,false))
        printData.add(TextPrintBean(0,"检查下打印字体是否清晰。",30F,true,true))

        executePrint(printData)

    }

}

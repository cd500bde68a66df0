/*
 * Contract for printer backends: initialise with a Context, which may throw MyResponseThrowable,
 * then submit lists of print beans.
 */
package gotone.eagle.pos.util.print.base

import android.content.Context

import gotone.eagle.pos.http.ExceptionHandle

interface PrintMangerInterface {

    @Throws(ExceptionHandle.MyResponseThrowable::class)
    fun initPrinterService(context: Context)

    fun executePrint(printBeanList: List<BasePrintBean>)

    fun printDemo()

}

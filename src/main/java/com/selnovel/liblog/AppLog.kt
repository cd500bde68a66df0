/*
 * Logging facade over XLogHelper that joins tag and message with a tab. v goes to XLogHelper.v,
 * and d, i and e all go to XLogHelper.e, so with XLogHelper.v also calling Log.e, all four log at
 * the same level.
 */
package com.selnovel.liblog

import com.welnonix.xlog.XLogHelper

object AppLog {

    @JvmStatic
    fun v(
        tag: String = "",
        string: String = "",
    ) {
        XLogHelper.v(tag + "\t" + string)
    }

    @JvmStatic
    fun d(
        tag: String = "",
        string: String = "",
    ) {
        XLogHelper.e(tag + "\t" + string)
    }

    @JvmStatic
    fun i(
        tag: String = "",
        string: String = "",
    ) {
        XLogHelper.e(tag + "\t" + string)
    }

    @JvmStatic
    fun e(
        tag: String = "",
        string: String = "",
    ) {
        XLogHelper.e(tag + "\t" + string)
    }


    /**
     * Builds a file name from the current date with a .log suffix.
     */
    private fun getLogName(): String {
        return AppLogUtils.formatDate(AppLogUtils.getNow()).toString() + ".log"
    }
}

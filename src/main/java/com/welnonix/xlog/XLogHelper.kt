/*
 * Wraps the Mars xlog Log class, tagging every message with Builder.tag. The first use of the
 * object loads c++_shared and then marsxlog, and runCatching swallows a load failure. The
 * single-string f, w and i go through "%s" so the text is never read as a format string; v, d and
 * e all log through Log.e.
 */
package com.welnonix.xlog

import android.content.Context
import com.tencent.mars.xlog.Log

object XLogHelper {
    init {
        runCatching {
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
        }
    }

    fun create(context: Context): Builder {
        return Builder(context)
    }

    fun v(msg: String) {
        Log.e(Builder.tag, msg)
    }

    fun f(msg: String) {
        f("%s", msg)
    }

    fun f(format: String, vararg obj: Any) {
        Log.f(Builder.tag, format, *obj)
    }

    fun e(msg: String) {
        Log.e(Builder.tag, msg)
    }

    fun w(msg: String) {
        w("%s", msg)
    }

    fun w(format: String, vararg obj: Any) {
        Log.w(Builder.tag, format, *obj)
    }

    fun i(msg: String) {
        i("%s", msg)
    }

    fun i(format: String, vararg obj: Any) {
        Log.i(Builder.tag, format, *obj)
    }

    fun d(msg: String) {
        Log.e(Builder.tag, msg)
    }

    fun close() {
        Log.appenderClose()
    }

    fun flush(isSync: Boolean) {
        Log.appenderFlush(isSync)
    }
}

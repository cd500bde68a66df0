/*
 * Collects Mars xlog settings through chained setters and applies them only when init opens the
 * appender. tag lives in the companion object, so setTag changes it for every Builder.
 */
package com.welnonix.xlog

import android.content.Context
import com.tencent.mars.xlog.Log

/**
 * xlog 配置，init() 后生效
 * 日志文件：外部存储 logDir/<前缀>_yyyyMMdd.xlog
 */
class Builder(private val context: Context) {

    companion object {
        var tag = "XLogHelper"
    }

    private var model = LogModel.Async
    private var debug = false
    private var consoleLogOpen = false
    private var logLevel = LogLevel.LEVEL_INFO
    private var namePreFix = "xlog"
    private var cacheDays = 0

    fun setModel(model: LogModel) = apply { this.model = model }

    fun setTag(tag: String) = apply { Builder.tag = tag }

    fun setDebug(debug: Boolean) = apply { this.debug = debug }

    fun setConsoleLogOpen(consoleLogOpen: Boolean) = apply { this.consoleLogOpen = consoleLogOpen }

    fun setLogLevel(logLevel: LogLevel) = apply { this.logLevel = logLevel }

    fun setNamePreFix(namePreFix: String) = apply { this.namePreFix = namePreFix }

    fun setCacheDays(cacheDays: Int) = apply { this.cacheDays = cacheDays }

    // 日志按天写入明文文件：不加密、不分片、不按存活时间清理
    fun setPubKey(pubKey: String) = this

    fun setMaxFileSize(maxFileSize: Float) = this

    fun setOneFileEveryday(oneFileEveryday: Boolean) = this

    fun setMaxAliveTime(maxAliveTime: Int) = this

    fun init() {
        // Falls back to a private internal dir when external storage is unavailable; the cache dir
        // is always the internal files dir plus /xlog.
        val logDir = context.getExternalFilesDir("logDir") ?: context.getDir("logDir", Context.MODE_PRIVATE)
        // Console output needs both debug and consoleLogOpen to be true.
        Log.setConsoleLogOpen(debug && consoleLogOpen)
        Log.appenderOpen(
            logLevel.level, model.model, context.filesDir.path + "/xlog",
            logDir.path, namePreFix, cacheDays
        )
    }
}

/*
 * Each write mode carries an int code, Async 0 and Sync 1.
 */
package com.welnonix.xlog

/**
 * 保存日志最后的模式
 * Model是同步还是异步的方式来写日志
 */
enum class LogModel(var model:Int) {
    Async(0), Sync(1);
}

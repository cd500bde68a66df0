/*
 * Startup task that sets up XLogHelper with the application context. Logging is synchronous under
 * the POS_TAG tag, at all levels, with file names prefixed pos and one file per day. Debug mode
 * and console output are both on only when AppUtils.runRelease returns false. Every other Task
 * method here just calls its superclass, so scheduling follows the Task defaults.
 */
package gotone.eagle.pos.util.task

import com.welnonix.xlog.LogLevel
import com.welnonix.xlog.LogModel
import com.welnonix.xlog.XLogHelper
import com.selnovel.mylib.task.Task

import gotone.eagle.pos.util.AppUtils

import java.util.concurrent.ExecutorService

/**
 * 日志初始化
 */
class LogTask : Task() {
    override fun run() {
        // Any Exception from the builder chain or init is caught and its stack trace printed, so
        // it does not leave run.
        try {

            XLogHelper.create(AppUtils.getContext())
                .setModel(LogModel.Sync)
                .setTag("POS_TAG")
                .setDebug(!AppUtils.runRelease())
                .setConsoleLogOpen(!AppUtils.runRelease())
                .setLogLevel(LogLevel.LEVEL_ALL)
                .setNamePreFix("pos")
                .setPubKey("")
                .setMaxFileSize(0f)
                .setOneFileEveryday(true)
                .setCacheDays(0)
                .setMaxAliveTime(10)
                .init()


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun needCall(): Boolean {
        return super.needCall()
    }

    override fun needRunAsSoon(): Boolean {
        return super.needRunAsSoon()
    }

    override fun needWait(): Boolean {
        return super.needWait()
    }

    override fun waitToSatisfy() {
        super.waitToSatisfy()
    }

    override fun satisfy() {
        super.satisfy()
    }

    override fun priority(): Int {
        return super.priority()
    }

    override fun runOn(): ExecutorService {
        return super.runOn()
    }

    override fun runOnMainThread(): Boolean {
        return super.runOnMainThread()
    }

    override fun getTailRunnable(): Runnable {
        return super.getTailRunnable()
    }

    override fun onlyInMainProcess(): Boolean {
        return super.onlyInMainProcess()
    }

}

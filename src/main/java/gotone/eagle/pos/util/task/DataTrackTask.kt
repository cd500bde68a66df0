/*
 * Startup task for the task library that returns false from both needWait and onlyInMainProcess;
 * ApmTask returns true from onlyInMainProcess.
 */
package gotone.eagle.pos.util.task

import com.selnovel.mylib.task.Task

/**
 * 初始化数据采集工具
 */
class DataTrackTask : Task() {
    override fun run() {
    }

    override fun needWait(): Boolean {
        return false
    }

    override fun onlyInMainProcess(): Boolean {
        return false
    }
}

/*
 * Startup task for the task library; needWait reports false and onlyInMainProcess reports true.
 */
package gotone.eagle.pos.util.task

import com.selnovel.mylib.task.Task

/**
 * 初始化性能监控数据
 */
class ApmTask : Task() {
    override fun run() {
    }

    override fun needWait(): Boolean {
        return false
    }

    override fun onlyInMainProcess(): Boolean {
        return true
    }
}

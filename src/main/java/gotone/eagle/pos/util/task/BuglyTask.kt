/*
 * Defines a task with an empty run step that reports false from needWait.
 */
package gotone.eagle.pos.util.task

import com.selnovel.mylib.task.Task

/**
 * 初始化崩溃上报（本版本未接入 Bugly，附加信息由 BuglyUtil 写入日志）
 */
class BuglyTask : Task() {
    override fun run() {
    }

    override fun needWait(): Boolean {
        return false
    }
}

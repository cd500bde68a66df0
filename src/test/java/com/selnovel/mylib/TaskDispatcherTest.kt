/*
 * Runs three tasks through TaskDispatcher and records, in a shared list, what each ran and on
 * which thread. The first test requires a dependency to finish before its dependent MainTask,
 * plain Tasks to run off the main thread, MainTasks on it, and a needWait task to be done by the
 * time start returns. The second test requires start called off the main thread to throw
 * IllegalStateException.
 */
package com.selnovel.mylib

import android.os.Looper
import com.selnovel.mylib.task.MainTask
import com.selnovel.mylib.task.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    /**
     * Synchronized because tasks add to it from background threads.
     */
    private val ran = Collections.synchronizedList(mutableListOf<String>())

    inner class LoadConfigTask : Task() {
        override fun run() {
            // The delay means the dependent task could come first if it did not wait for this one.
            Thread.sleep(100)
            ran += "config on " + if (Looper.myLooper() == Looper.getMainLooper()) "main" else "background"
        }
    }

    inner class ShowConfigTask : MainTask() {
        override fun dependsOn(): List<Class<out Task>> = listOf(LoadConfigTask::class.java)
        override fun run() {
            ran += "show on " + if (Looper.myLooper() == Looper.getMainLooper()) "main" else "background"
        }
    }

    inner class UploadTask : Task() {
        /**
         * Because the check right after start finds "upload", this task has finished before start
         * returns.
         */
        override fun needWait() = true
        override fun run() {
            Thread.sleep(50)
            ran += "upload"
        }
    }

    @Test
    fun runsDependenciesFirstOnTheirThreadsAndWaitsForThoseThatAsk() {
        TaskDispatcher.init(RuntimeEnvironment.getApplication())
        // ShowConfigTask is added before its dependency, so the order checked below comes from
        // dependsOn and not from the order of adding.
        TaskDispatcher.createInstance()
            .addTask(ShowConfigTask())
            .addTask(LoadConfigTask())
            .addTask(UploadTask())
            .start()

        // "upload" is filtered out because its place relative to the other two entries is not
        // fixed.
        assertEquals(listOf("config on background", "show on main"), ran.filter { it != "upload" })
        assertNotEquals(-1, ran.indexOf("upload"))
    }

    @Test(expected = IllegalStateException::class)
    fun refusesToStartOffTheMainThread() {
        TaskDispatcher.init(RuntimeEnvironment.getApplication())
        val dispatcher = TaskDispatcher.createInstance().addTask(LoadConfigTask())
        var error: Throwable? = null
        // Runs start on a new thread and keeps its exception so it can be rethrown on the test
        // thread, where expected can see it. If start throws nothing, error!! throws a
        // NullPointerException and the test fails.
        Thread { error = runCatching { dispatcher.start() }.exceptionOrNull() }.apply { start(); join() }
        throw error!!
    }
}

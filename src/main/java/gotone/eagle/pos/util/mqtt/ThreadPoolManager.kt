/*
 * Lazily created shared thread pool that runs submitted Runnables in the background; get() builds
 * it on the first call, and later calls return that same instance.
 */
package gotone.eagle.pos.util.mqtt

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager private constructor() {

    companion object {

        private var instance: ThreadPoolManager? = null

        private val _instance: ThreadPoolManager
            get() {
                if (instance == null) {
                    instance = ThreadPoolManager()
                }
                return instance!!
            }

        // 对外提供实例的静态方法
        fun get(): ThreadPoolManager {
            return _instance
        }

    }

    private val executorService: ExecutorService?


    init {
        // 获取当前手机的CPU数量
        val processors = Runtime.getRuntime().availableProcessors()
        val factory = Executors.defaultThreadFactory()

        // Core size equals the CPU count, and the unbounded queue never fills, so tasks beyond
        // that count wait in line instead of growing toward the 2n+1 maximum; on 4 CPUs, 4 threads
        // run.
        executorService = ThreadPoolExecutor(
            processors, processors *2 + 1, 0,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>(), factory
        )
    }

    fun executeTask(runnable: Runnable?) {
        executorService?.execute(runnable)
    }

    /**
     * Submits each task in list order, but they may still run at the same time.
     */
    fun executeTasks(list: LinkedList<Runnable>) {
        for (runnable in list) {
            executorService?.execute(runnable)
        }
    }

}

/*
 * Process-wide single-thread executor: submitted tasks run one at a time, in submission order, on
 * one background thread.
 */
package com.sunmi.eidlibrary.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public ExecutorService executor = null;

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, so the thread exists only once getInstance
         * is used.
         */
        private static TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return instance;
        }
    }

    private TaskExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

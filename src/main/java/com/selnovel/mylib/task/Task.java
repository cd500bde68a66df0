/*
 * Base class for startup tasks that supplies ITask defaults: background priority, no dependencies,
 * no waiting, running on a shared pool, and main-process-only. Each task holds a latch sized to
 * its dependency count; waitToSatisfy blocks on it, and each satisfy call from a finished
 * dependency counts it down.
 */
package com.selnovel.mylib.task;

import android.os.Process;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启动任务：依赖的任务都完成后 (satisfy) 才会执行
 */
public abstract class Task implements ITask {
    /**
     * Default executor shared by all tasks; a cached pool adds threads as needed instead of
     * queueing tasks.
     */
    private static final ExecutorService CPU_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Built during field initialization, before any subclass constructor runs, so a dependsOn
     * override must not rely on subclass fields. With no dependencies the count is 0 and
     * waitToSatisfy returns at once.
     */
    private final CountDownLatch dependsLatch =
            new CountDownLatch(dependsOn() == null ? 0 : dependsOn().size());

    private TaskCallBack taskCallBack;

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    /**
     * 任务执行完成后在同一线程执行
     */
    @Override
    public Runnable getTailRunnable() {
        return () -> {
        };
    }

    @Override
    public boolean needCall() {
        return false;
    }

    /**
     * 是否需要尽快执行
     */
    public boolean needRunAsSoon() {
        return false;
    }

    @Override
    public ExecutorService runOn() {
        return CPU_EXECUTOR;
    }

    @Override
    public void setTaskCallBack(TaskCallBack taskCallBack) {
        this.taskCallBack = taskCallBack;
    }

    public TaskCallBack getTaskCallBack() {
        return taskCallBack;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    /**
     * 等待依赖的任务执行完成
     */
    public void waitToSatisfy() {
        try {
            dependsLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 一个依赖的任务执行完成
     */
    public void satisfy() {
        dependsLatch.countDown();
    }
}

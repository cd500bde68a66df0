/*
 * Contract of a schedulable task: priority, dependencies given as Task classes, main-thread or
 * executor choice, waiting, main-process restriction, tail runnable, callback and the run body.
 */
package com.selnovel.mylib.task;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {

    /**
     * 任务优先级
     */
    int priority();

    /**
     * 任务依赖列表
     */
    List<Class<? extends Task>> dependsOn();

    /**
     * 是否需要await
     */
    boolean needWait();

    /**
     * 任务是否想要在主线程上执行
     *
     * @return true->代表要在主线程上执行，false代表子线程执行
     */
    boolean runOnMainThread();

    Runnable getTailRunnable();

    boolean needCall();

    Executor runOn();

    void setTaskCallBack(TaskCallBack taskCallBack);

    boolean onlyInMainProcess();

    void run();
}

/*
 * Runs startup tasks in dependency order across the main thread and background executors. addTask
 * keeps each accepted task and indexes it under every class it depends on. start orders the tasks,
 * hands background ones to their executors, runs main-thread ones inline, then waits for the
 * background tasks marked needWait. Ordering across threads comes from each task's own dependency
 * latch: execute blocks on it, and a finished task releases its dependents through the index. init
 * must run before createInstance, and start must run on the main thread.
 */
package com.selnovel.mylib;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.selnovel.mylib.task.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 启动任务调度：按依赖排序，子线程任务交给 runOn()，主线程任务在 start() 中依次执行，
 * needWait 的任务在 start() 返回前完成
 */
public class TaskDispatcher {
    private static final long WAIT_TIME_SECONDS = 10;
    private static Context context;
    private static boolean mainProcess;

    private final List<Task> tasks = new ArrayList<>();
    private final Map<Class<? extends Task>, List<Task>> dependents = new HashMap<>();
    /**
     * Counts unfinished background needWait tasks. It is created in start, so await only works
     * after start.
     */
    private CountDownLatch waitLatch;

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        TaskDispatcher.context = context;
        mainProcess = isMainProcess(context);
    }

    public static TaskDispatcher createInstance() {
        if (context == null) {
            throw new IllegalStateException("TaskDispatcher.init(context) must be called first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        // Null tasks are skipped, and so are main-process-only tasks when running in another
        // process; a skipped task is neither run nor indexed.
        if (task != null && (mainProcess || !task.onlyInMainProcess())) {
            tasks.add(task);
            if (task.dependsOn() != null) {
                for (Class<? extends Task> depend : task.dependsOn()) {
                    List<Task> list = dependents.get(depend);
                    if (list == null) {
                        list = new ArrayList<>();
                        dependents.put(depend, list);
                    }
                    list.add(task);
                }
            }
        }
        return this;
    }

    public void start() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("TaskDispatcher.start() must be called from the main thread");
        }
        List<Task> sorted = sort();
        // Uses the same condition that execute uses for countDown, so the counts agree, and
        // main-thread tasks have already finished inline before await. For example, three needWait
        // tasks with one on the main thread give a latch of 2.
        int needWait = 0;
        for (Task task : sorted) {
            if (task.needWait() && !task.runOnMainThread()) {
                needWait++;
            }
        }
        // The latch is created before any task is submitted, because a fast background task may
        // count down at once.
        waitLatch = new CountDownLatch(needWait);
        List<Task> mainTasks = new ArrayList<>();
        // Every background task is submitted before the first main-thread task runs, but each
        // still blocks in execute until its dependencies finish, including ones that run on the
        // main thread.
        for (Task task : sorted) {
            if (task.runOnMainThread()) {
                mainTasks.add(task);
            } else {
                task.runOn().execute(() -> {
                    // Sets the priority of the pool thread itself, which keeps it for later tasks
                    // that reuse that thread.
                    Process.setThreadPriority(task.priority());
                    execute(task);
                });
            }
        }
        for (Task task : mainTasks) {
            execute(task);
        }
        // Returns when all counted tasks finish or 10 seconds pass; the boolean result is ignored,
        // and tasks without needWait may still be running.
        await();
    }

    public void await() {
        try {
            waitLatch.await(WAIT_TIME_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void execute(Task task) {
        task.waitToSatisfy();
        // If run throws, none of the steps below happen: dependents stay blocked, and a counted
        // task makes start wait the full limit.
        task.run();
        task.getTailRunnable().run();
        if (task.needCall() && task.getTaskCallBack() != null) {
            task.getTaskCallBack().call();
        }
        // The lookup uses the exact runtime class, so a dependent that listed a superclass is not
        // released here.
        List<Task> list = dependents.get(task.getClass());
        if (list != null) {
            for (Task dependent : list) {
                dependent.satisfy();
            }
        }
        if (task.needWait() && !task.runOnMainThread()) {
            waitLatch.countDown();
        }
    }

    /**
     * 依赖在前；同一层中需要尽快执行的在前
     */
    private List<Task> sort() {
        Map<Class<? extends Task>, Task> byClass = new HashMap<>();
        for (Task task : tasks) {
            byClass.put(task.getClass(), task);
        }
        List<Task> sorted = new ArrayList<>();
        List<Task> pending = new ArrayList<>(tasks);
        pending.sort((a, b) -> Boolean.compare(b.needRunAsSoon(), a.needRunAsSoon()));
        // Each round takes the first pending task whose dependencies are already sorted, and the
        // stable sort above puts needRunAsSoon tasks first. For A, then B depending on A, then C
        // marked needRunAsSoon, pending is C, A, B and the result is C, A, B. If C depended on B,
        // the result would be A, B, C.
        while (!pending.isEmpty()) {
            Task ready = null;
            for (Task task : pending) {
                boolean satisfied = true;
                if (task.dependsOn() != null) {
                    for (Class<? extends Task> depend : task.dependsOn()) {
                        Task dependTask = byClass.get(depend);
                        if (dependTask != null && !sorted.contains(dependTask)) {
                            satisfied = false;
                        }
                    }
                }
                if (satisfied) {
                    ready = task;
                    break;
                }
            }
            if (ready == null) {
                throw new IllegalStateException("TaskDispatcher: circular task dependencies " + pending);
            }
            sorted.add(ready);
            pending.remove(ready);
        }
        return sorted;
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        // With no process list, or no entry for this pid, the process is treated as the main one.
        return true;
    }
}

/*
 * No-argument callback that a task receives through ITask.setTaskCallBack.
 */
package com.selnovel.mylib.task;

public interface TaskCallBack {
    public void call();
}

/*
 * Base class whose runOnMainThread returns true, marking subclasses for main-thread execution.
 */
package com.selnovel.mylib.task;

/**
 * 要在主线程执行的Task
 */

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}

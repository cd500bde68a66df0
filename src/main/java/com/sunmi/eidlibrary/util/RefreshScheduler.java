/*
 * Runs posted Runnables on a Handler that is created once in the constructor. The Handler is bound
 * either to a caller-supplied Looper or to a new HandlerThread that this class starts itself.
 */
package com.sunmi.eidlibrary.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class RefreshScheduler {
    public String name = "HandleHelper";
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Read only while the constructor builds the handler, and it is still null then, so assigning
     * it later does not affect the existing handler.
     */
    public Handler.Callback callback;
    public Looper looper;

    public RefreshScheduler() {
        initHandler();
    }

    public RefreshScheduler(Looper looper) {
        this.looper = looper;
        initHandler();
    }

    public RefreshScheduler(String name) {
        // Set before initHandler so that the new HandlerThread takes this name.
        this.name = name;
        initHandler();
    }

    private void initHandler() {
        if (looper == null) {
            handlerThread = new HandlerThread(name);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), callback);
        } else {
            handler = new Handler(looper, callback);
        }
    }

    public final boolean isReady() {
        return handler != null;
    }

    public final boolean post(Runnable runnable) {
        if (!isReady()) {
            Logger.error(name, "Handler is Null.");
            throw new RuntimeException("Handler is Null.");
        } else {
            return handler.post(runnable);
        }
    }

    public final boolean postDelayed(Runnable runnable) {
        if (!isReady()) {
            Logger.error(name, "Handler is Null.");
            throw new RuntimeException("Handler is Null.");
        } else {
            // Fixed delay of 3,600,000 ms, which is one hour.
            return handler.postDelayed(runnable, 60 * 60 * 1000);
        }
    }
}

/*
 * Lazily created singleton holding three executors: one that posts to the main Looper, a single
 * background thread for general work, and a three-thread pool for timed tasks. Only scheduler is
 * public.
 */
package com.solvetec.eid.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadManager {
	
	private static ThreadManager instance = null;
	
	private final MainThreadExecutor mainExecutor; // 主线程
	
	private final Executor workExecutor; // 一般情况的后台线程
	
	public final ScheduledExecutorService scheduler; // 定时触发的后台线程

	private ThreadManager() {
		this(new MainThreadExecutor(), Executors.newSingleThreadExecutor(), Executors.newScheduledThreadPool(3));
	}

	private ThreadManager(MainThreadExecutor main, Executor work, ScheduledExecutorService scheduler) {
		this.mainExecutor = main;
		this.workExecutor = work;
		this.scheduler = scheduler;
	}

	public static ThreadManager getInstance() {
		if (instance == null) {
			synchronized (ThreadManager.class) {
				// Checking again under the lock stops a thread that waited for it from building a
				// second instance.
				if (instance == null) {
					instance = new ThreadManager();
				}
			}
		}
		return instance;
	}

	final static class MainThreadExecutor implements Executor {

		private Handler handler;

		private MainThreadExecutor() {
			this.handler = new Handler(Looper.getMainLooper());
		}

		@Override
		public final void execute(Runnable command) {
			// Queues the command on the main thread's message loop and returns without waiting for
			// it to run.
			this.handler.post(command);
		}
	}
}

package com.beldaria.core.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking work, such as HTTP requests, off the main thread.
 */
public final class BackgroundExecutor {

	/**
	 * A cached pool starts a new thread whenever none is idle, so tasks never wait behind a slow
	 * request.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}

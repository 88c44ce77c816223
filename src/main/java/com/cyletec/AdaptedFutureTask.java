/*
 * Runs a wrapped Runnable as a Callable and records the running thread while it runs. Afterwards
 * it marks the task finished; any throwable goes to the global error handler and is then rethrown.
 */
package com.cyletec;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class AdaptedFutureTask extends TaskBase2 implements Callable {
	public AdaptedFutureTask(Runnable runnable, boolean cache) {
		super(runnable, cache);
	}

	@Override
	public final Object call() {
		FutureTask ft = FINISHED;
		runner = Thread.currentThread();
		try {
			try {
				this.runnable.run();
			} finally {
				// This sits in a finally block, so the task is marked finished and runner is
				// cleared even when the runnable throws, before the error is reported.
				lazySet(ft);
				runner = null;
			}
		} catch (Throwable e) {
			GlobalErrorHandler.onError(e);
			throw e;
		}
		return null;
	}
}

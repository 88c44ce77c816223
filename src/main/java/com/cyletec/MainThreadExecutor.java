/*
 * Runs commands on a handler target chosen by mode. Modes 0 and any unlisted mode post to a
 * MainHandler, 1 posts through a HandlerHolder's handler, 2 posts to a MainThreadHandler, and 3
 * posts to a HandlerMessenger. The target's class must match the mode, or execute fails with
 * ClassCastException.
 */
package com.cyletec;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
	public final int mode;
	public final Object target;

	public MainThreadExecutor(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	public MainThreadExecutor(Looper looper) {
		this.mode = 0;
		MainHandler mainHandler = new MainHandler(looper, 5);
		this.target = mainHandler;
	}

	/**
	 * Mode 4 gets a MainHandler, which execute uses through its default branch; every other mode
	 * gets a MainThreadHandler, which matches only mode 2.
	 */
	public MainThreadExecutor(int mode) {
		this.mode = mode;
		switch (mode) {
			case 4: {
				MainHandler mainHandler = new MainHandler(Looper.getMainLooper(), 2, false);
				Looper.getMainLooper();
				this.target = mainHandler;
				return;
			}
			default:
				this.target = new MainThreadHandler(Looper.getMainLooper(), 6);
				return;
		}
	}

	@Override
	public final void execute(Runnable command) {
		int mode = this.mode;
		Object target = this.target;
		switch(mode) {
			case 0:
				((MainHandler)target).post(command);
				return;
			case 1:
				((HandlerHolder)target).handler.post(command);
				return;
			case 2:
				// When already on the main looper's thread, the command runs inline instead of
				// being posted, and any exception it throws is rethrown to the caller.
				if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
					try {
						command.run();
					} catch (Throwable e) {
						ServiceUtilities utilities = ServiceRegistry.INSTANCE.utilities;
						if (ServiceRegistry.INSTANCE.settings.reporter != null) {
							try {
								((Boolean) FeatureFlags.MAIN_THREAD_FLAG.getValue()).booleanValue();
							} catch (IllegalStateException ignored) {}
						}
						throw e;
					}
				} else {
					((MainThreadHandler)target).post(command);
				}
				return;
			case 3:
				((HandlerMessenger)target).post(command);
				return;
			default:
				((MainHandler)target).post(command);
				return;
		}
	}
}

/*
 * Executor that forwards tasks to a delegate, wrapping each task in a WrappedRunnable first when
 * mode is 0.
 */
package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class WrappingExecutor implements Executor {
    public final int mode;
    public final Executor delegate;

    public WrappingExecutor(ExecutorService delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                WrappedRunnable wrapped = new WrappedRunnable(1, runnable);
                delegate.execute(wrapped);
                break;
            // Every nonzero mode passes the task through unchanged.
            default:
                delegate.execute(runnable);
                break;
        }
    }
}

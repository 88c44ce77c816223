/*
 * Forwards each runnable to the wrapped executor. A RejectedExecutionException from it goes to
 * exceptionHandler.e instead of reaching the caller, while any other exception still propagates.
 */
package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SafeExecutor implements Executor {
    public final Executor delegate;
    public final b4f exceptionHandler;

    public SafeExecutor(Executor executor, b4f handler) {
        this.delegate = executor;
        this.exceptionHandler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            this.exceptionHandler.e(e);
        }
    }
}

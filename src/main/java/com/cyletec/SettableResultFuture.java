/*
 * Write-once future that delegates storage, waiting and listeners to an inner EmptyMessage.
 * Producers complete it with set or setException; a second completion is not thrown back but
 * reported as an IllegalStateException through the shared error reporter.
 */
package com.cyletec;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SettableResultFuture implements CallbackFuture {
    public final EmptyMessage future = new EmptyMessage();

    @Override // com.cyletec.CallbackFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override // com.cyletec.CallbackFuture
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override // com.cyletec.CallbackFuture
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override // com.cyletec.CallbackFuture
    public final boolean isCancelled() {
        // Cancellation is read straight from the stored value rather than through a method of the
        // inner future.
        return this.future.value instanceof CancelledState;
    }

    @Override // com.cyletec.CallbackFuture
    public final boolean isDone() {
        return this.future.isDone();
    }

    /**
     * A rejected value is reported rather than thrown, and the false result lets the caller react.
     */
    public final boolean set(Object value) {
        boolean isSet = this.future.set(value);
        if (!isSet) {
            CacheKeyFactory.instance.errorReporter.report("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return isSet;
    }

    /**
     * Same reporting rule for failures, but the outcome is not returned.
     */
    public final void setException(Throwable throwable) {
        if (!this.future.setException(throwable)) {
            CacheKeyFactory.instance.errorReporter.report("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
    }

    @Override // com.cyletec.CallbackFuture
    public final Object get(long timeout, TimeUnit timeUnit) {
        return this.future.get(timeout, timeUnit);
    }
}

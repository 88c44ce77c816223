/*
 * Builds a CallbackFuture in a way chosen by a mode fixed at creation, and getCode reports a fixed
 * code for that mode. The three Object fields are cast per mode: in mode 0 input is the source
 * future, worker an Executor and scheduler a ScheduledExecutorService. Modes 1 and 2 submit a
 * DeferredCallable to a TaskExecutor. Mode 3 reads feature flags and either builds a guarded async
 * result or returns a ready fallback.
 */
package com.cyletec;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DeferredTask2 implements ResultHolder {
    public final int mode;
    public final Object input;
    public final Object scheduler;
    public final Object worker;

    public DeferredTask2(Object input, Object worker, Object scheduler, int mode) {
        this.mode = mode;
        this.input = input;
        this.worker = worker;
        this.scheduler = scheduler;
    }

    /**
     * Fixes mode 3 and puts the arguments where the default branch of getResult casts them.
     */
    public DeferredTask2(SignalContext context, ScheduledExecutorService scheduledExecutorService, TaskExecutor taskExecutor) {
        this.mode = 3;
        this.input = context;
        this.scheduler = scheduledExecutorService;
        this.worker = taskExecutor;
    }

    @Override
    public final CallbackFuture getResult() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        switch (this.mode) {
            case 0: {
                Executor executor = (Executor) this.worker;
                CallbackFuture transformed = AppUtils2.catchingAsync((CallbackFuture) this.input, SignalCallbacks.MAP_RESULT, executor);
                Flag timeoutFlag = Flags.SIGNAL_TIMEOUT_MILLIS;
                ClientFlags clientFlags = ClientFlags.INSTANCE;
                // The timeout flag is read as an Integer; above zero the mapped future is wrapped
                // in a timeout of that many milliseconds on the scheduler, while 0 or less leaves
                // it as is. The outer catch wraps whichever future was chosen, so any Throwable it
                // fails with goes to ON_FAILURE on the same executor.
                return AppUtils2.catchingTypedFunc(((Integer) clientFlags.values.get(timeoutFlag)).intValue() > 0
                        ? AppUtils2.withTimeout(transformed, ((Integer) clientFlags.values.get(timeoutFlag)).intValue(), timeUnit, (ScheduledExecutorService) this.scheduler) : transformed,
                        Throwable.class, SignalCallbacks.ON_FAILURE, executor);
            }
            case 1:
                return ((TaskExecutor) this.input).submit(new DeferredCallable(this, 13));
            case 2:
                return ((TaskExecutor) this.worker).submit(new DeferredCallable(this, 26));
            default: {
                ClientFlags clientFlags = ClientFlags.INSTANCE;
                // The async path runs only when both flags are true; if either is false, control
                // falls to the fallback at the end.
                if ((Boolean) clientFlags.values.get(Flags.SIGNALS_ENABLED)) {
                    if ((Boolean) clientFlags.values.get(Flags.ASYNC_SIGNAL_ENABLED)) {
                        // Starts from an already-completed null future so that MAP_EMPTY_RESULT
                        // runs on the task executor; TimeoutConfig then decides whether a timeout
                        // wraps it, and any Exception is handed to DeferredFallback.
                        WrappedFuture wrapped = FutureWrappers.wrapTask(DisplayUtils.immediateValue(null));
                        TaskExecutor taskExecutor = (TaskExecutor) this.worker;
                        CallbackFuture transformed = AppUtils2.catchingAsync(wrapped, SignalCallbacks.MAP_EMPTY_RESULT, taskExecutor);
                        return AppUtils2.catchingTypedAsync(((Boolean) TimeoutConfig.TIMEOUT_ENABLED.get()).booleanValue()
                                ? AppUtils2.withTimeout(transformed, ((Long) TimeoutConfig.TIMEOUT_MILLIS.get()).longValue(), timeUnit, (ScheduledExecutorService) this.scheduler) : transformed,
                                Exception.class, new DeferredFallback(this, 6), taskExecutor);
                    }
                }
                return AppUtils2.wrapNullable(new PvidExtras(null, -1, 2));
            }
        }
    }

    @Override
    public final int getCode() {
        switch (this.mode) {
            case 0:
                return 6;
            case 1:
                return 9;
            case 2:
                return 34;
            default:
                return 43;
        }
    }
}

/*
 * Produces a CallbackFuture in one of two modes, fixed by the constructor. Kind 0 wraps a payload
 * in a fresh TimedSignal stamped with the current time. Kind 1 takes another ResultHolder's
 * future, may bound it with a timeout, and routes any failure to a FailureHandler. getCode follows
 * the same split.
 */
package com.cyletec;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedTask2 implements ResultHolder {
    public final int kind;
    public final Object dependency;
    public final Object source;
    public final long timeoutMillis;

    /**
     * Kind 1 constructor: dependency holds the executor that schedules the timeout.
     */
    public DelayedTask2(ResultHolder source, long timeoutMillis,
                        ScheduledExecutorService executor) {
        kind = 1;
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.dependency = executor;
    }

    /**
     * Kind 0 constructor: dependency holds the payload.
     */
    public DelayedTask2(vv1 source, SignalPayload payload, long timeoutMillis) {
        this.kind = 0;
        this.source = source;
        this.dependency = payload;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final CallbackFuture getResult() {
        switch (this.kind) {
            case 0: {
                ((vv1) this.source).getClass();
                return AppUtils2.wrapNullable(
                        new TimedSignal((SignalPayload) this.dependency,
                                System.currentTimeMillis(), this.timeoutMillis));
            }
            default: {
                CallbackFuture future = ((ResultHolder) this.source).getResult();
                // The flag picks the unit for timeoutMillis. A value of 500 means 500 microseconds
                // when the flag is on and 500 milliseconds when it is off.
                TimeUnit timeUnit = ((Boolean) ClientFlags.instance.flagStore.read(Flags.useMicrosecondTimeouts))
                        .booleanValue() ? TimeUnit.MICROSECONDS : TimeUnit.MILLISECONDS;
                // A timeout of zero or less skips the timeout wrapper and passes the source future
                // straight on. Every Throwable from either path is caught and handled on the
                // default executor.
                return AppUtils2.catchingTypedFunc(this.timeoutMillis > 0 ? AppUtils2
                                .withTimeout(future, this.timeoutMillis, timeUnit, (ScheduledExecutorService) this.dependency)
                                : future, Throwable.class,
                        new FailureHandler(this, 8), ExecutorPool.defaultExecutor);
            }
        }
    }

    @Override
    public final int getCode() {
        switch (this.kind) {
            case 0: {
                return 4;
            }
            default: {
                // Kind 1 reports the wrapped holder's code, while kind 0 always reports 4.
                return ((ResultHolder) this.source).getCode();
            }
        }
    }
}

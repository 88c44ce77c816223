/*
 * Wraps a ResultCallback so that whichever of onError or onResult arrives is first forwarded to
 * the wrapped callback, after which the held ThreadPoolExecutor is shut down.
 */
package com.cyletec;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownObserver extends ResultCallback {
    public final ResultCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownObserver(ResultCallback resultCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = resultCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onError(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // The shutdown sits in finally, so the pool is shut down even when the delegate throws;
        // that exception still propagates afterwards.
        try {
            this.delegate.onError(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onResult(CallbackResult result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onResult(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}

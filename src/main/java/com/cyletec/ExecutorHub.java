package com.cyletec;

import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

/**
 * Stand-in written from its callers: holds the shared fallback executor that an empty
 * ExecutorPool hands out. As in the computation scheduler it is disposed from the start, so work
 * given to it is rejected.
 */
public final class ExecutorHub {
    public static final ThreadFactoryExecutor FALLBACK_EXECUTOR;

    static {
        FALLBACK_EXECUTOR = new ThreadFactoryExecutor(new RxThreadFactory("RxComputationShutdown"));
        FALLBACK_EXECUTOR.dispose();
    }

    private ExecutorHub() {
    }
}

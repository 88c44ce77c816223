/*
 * Scheduler that runs work on the calling thread. Immediate tasks run directly, and delayed ones
 * block the caller for the delay and then run. Workers come from TrampolineWorker. Both scheduling
 * paths return EmptyDisposable, so submitted work cannot be cancelled through the result.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TrampolineScheduler extends Scheduler {
    public static final TrampolineScheduler instance = new TrampolineScheduler();

    @Override
    public final Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public final Disposable scheduleImmediately(Runnable runnable) {
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit) {
        try {
            // This blocks the caller: a 2-second delay stalls it for 2 s, while a zero or negative
            // delay returns at once. The null check on the runnable only happens after the wait.
            timeUnit.sleep(j);
            Objects.requireNonNull(runnable, "run is null");
            runnable.run();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and reports the error, and the runnable is skipped.
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}

/*
 * Runs tasks on a ThreadFactoryExecutor and files each one in one of two containers, immediate or
 * delayed. Both containers sit inside compositeDisposable, so dispose cancels them together. After
 * dispose, new scheduling calls return EmptyDisposable and submit nothing.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

/**
 * A worker that runs tasks on a {@link ThreadFactoryExecutor} and tracks every returned
 * {@link Disposable3} so that all of them can be disposed together.
 */
public final class SchedulerWorker extends TaskWorker {

    public final ThreadFactoryExecutor executorService;

    public final DisposableList immediateTasks;
    public final DisposableContainer delayedTasks;
    public final DisposableList compositeDisposable;
    /**
     * Volatile so that a dispose on one thread is seen by the schedule checks on others.
     */
    public volatile boolean disposed;

    public SchedulerWorker(ThreadFactoryExecutor executorService) {
        this.executorService = executorService;
        this.immediateTasks = new DisposableList();
        this.delayedTasks = new DisposableContainer();
        this.compositeDisposable = new DisposableList();
        compositeDisposable.add(immediateTasks);
        compositeDisposable.add(delayedTasks);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        // Scheduled with a 0 ms delay and tracked in immediateTasks.
        return executorService.scheduleTask(run, 0, TimeUnit.MILLISECONDS, immediateTasks);
    }

    @Override
    public final Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        // Tracked in delayedTasks, apart from the immediate ones.
        return executorService.scheduleTask(run, delay, unit, delayedTasks);
    }

    @Override
    public final void dispose() {
        // Only the first call disposes the composite; later calls see disposed true and do
        // nothing.
        if (!disposed) {
            disposed = true;
            compositeDisposable.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}

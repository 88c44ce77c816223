/*
 * RxJava Scheduler backed by one single-thread ScheduledThreadPoolExecutor held in an
 * AtomicReference. Workers and direct tasks all go to that executor. Direct scheduling wraps the
 * runnable in a task that is returned as the Disposable. A rejected submission goes to
 * RxJavaPlugins.onError, and a no-op disposable is returned in its place.
 */
package com.cyletec;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimeoutScheduler extends Scheduler {
    /**
     * This pool is shut down in the static block right after it is created.
     */
    public static final ScheduledExecutorService shutdownPool = Executors.newScheduledThreadPool(0);
    public static final NamedThreadFactory4 SINGLE_SCHEDULER;
    public final AtomicReference executorRef = new AtomicReference();

    static {
        ScheduledExecutorService scheduledExecutorService = shutdownPool;
        scheduledExecutorService.shutdown();
        // Thread priority comes from the rx3.single-priority system property, default 5, clamped
        // to 1..10; a value of 42 gives 10, and 0 gives 1.
        SINGLE_SCHEDULER = new NamedThreadFactory4("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx3.single-priority", 5).intValue())), true);
    }

    public TimeoutScheduler(ThreadFactory threadFactory) {
        boolean removeOnCancel = SchedulerPoolSettings.removeOnCancel;
        // Core size 1 gives a single thread, so direct tasks and workers share it.
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, threadFactory);
        exec.setRemoveOnCancelPolicy(SchedulerPoolSettings.removeOnCancel);
        this.executorRef.lazySet(exec);
    }

    @Override
    public final SchedulerWorker createWorker() {
        return new ExecutorWorker((ScheduledExecutorService) this.executorRef.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        Objects.requireNonNull(runnable, "run is null");
        final AdaptedFutureTask task = new AdaptedFutureTask(runnable, true);
        AtomicReference atomicReference = this.executorRef;
        try {
            // A delay of zero or less submits the task at once instead of scheduling it.
            task.setFuture(delay <= 0 ? ((ScheduledExecutorService) atomicReference.get()).submit(task) : ((ScheduledExecutorService) atomicReference.get()).schedule(task, delay, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            // A rejected submission, for example after the executor has shut down, is reported to
            // the global error handler, and a disposable that does nothing is returned.
            RxJavaPlugins.onError(ex);
            return NoOpDisposable.INSTANCE;
        }
    }

    @Override
    public final Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        AtomicReference atomicReference = this.executorRef;
        // scheduleAtFixedRate rejects a period of zero or less with IllegalArgumentException, so
        // this case instead uses a task that is given the executor itself.
        if (period <= 0) {
            ScheduledExecutorService executor = (ScheduledExecutorService) atomicReference.get();
            final ImmediatePeriodicTask periodicDirectTask = new ImmediatePeriodicTask(runnable, executor);
            try {
                periodicDirectTask.setFuture(initialDelay <= 0 ? executor.submit(periodicDirectTask) : executor.schedule(periodicDirectTask, initialDelay, unit));
                return periodicDirectTask;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return NoOpDisposable.INSTANCE;
            }
        }
        PeriodicTask decoratedRun = new PeriodicTask(runnable, true);
        try {
            decoratedRun.setFuture(((ScheduledExecutorService) atomicReference.get()).scheduleAtFixedRate(decoratedRun, initialDelay, period, unit));
            return decoratedRun;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return NoOpDisposable.INSTANCE;
        }
    }
}

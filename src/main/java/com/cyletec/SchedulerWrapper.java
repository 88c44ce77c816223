package com.cyletec;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Stand-in for RxJava's executor scheduler that the code builds as a class: runs work on the given
 * executor. Delegates to the served RxJava 3 Schedulers.from.
 */
public final class SchedulerWrapper extends Scheduler {

    private final Scheduler scheduler;

    public SchedulerWrapper(Executor executor, boolean interruptible, boolean fair) {
        this.scheduler = Schedulers.from(executor, interruptible, fair);
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}

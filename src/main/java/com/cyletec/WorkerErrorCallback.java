package com.cyletec;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in for the doOnError callback of WorkScheduler.attemptOnce, written from its caller: the
 * failure of the named worker is passed to the scheduler's ignoreWorker.
 */
public final class WorkerErrorCallback implements Consumer {
    public final String name;
    public final int kind;

    public WorkerErrorCallback(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        WorkScheduler.ignoreWorker(this.name);
    }
}

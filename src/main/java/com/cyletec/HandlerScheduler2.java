package com.cyletec;

import android.os.Handler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Stand-in for RxAndroid's handler scheduler that the code builds as a class: runs work on the
 * looper of the given handler. Delegates to the served AndroidSchedulers.from.
 */
public final class HandlerScheduler2 extends Scheduler {

    private final Scheduler scheduler;

    public HandlerScheduler2(Handler handler) {
        this.scheduler = AndroidSchedulers.from(handler.getLooper());
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}

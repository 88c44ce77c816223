/*
 * Wraps a source Completable so that a scheduler takes part in its subscription, in one of two
 * ways chosen by mode. Mode 0 subscribes the source straight away, through a ModeSwitchingObserver
 * that holds the scheduler. Any other mode hands the downstream a ModeSwitchingObserver that holds
 * the source, and runs it on the scheduler.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

public final class CompletableMapped extends Completable {
    public final Scheduler scheduler;
    public final Completable source;
    public final int mode;

    public CompletableMapped(Completable source, Scheduler scheduler, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver obs) {
        switch (mode) {
            case 0:
                final ModeSwitchingObserver schedulerObs = new ModeSwitchingObserver(obs, scheduler);
                this.source.subscribe(schedulerObs);
                break;
            default:
                final ModeSwitchingObserver modeObs = new ModeSwitchingObserver(obs, source);
                // onSubscribe comes before scheduling so the downstream can dispose early. The
                // scheduled task is then placed in the observer's SequentialDisposable, so
                // disposing also cancels it. The cast requires resource to be a
                // SequentialDisposable.
                obs.onSubscribe(modeObs);
                io.reactivex.rxjava3.disposables.Disposable task = scheduler.scheduleDirect(modeObs);
                SequentialDisposable resource = (SequentialDisposable) modeObs.resource;
                DisposableHelper.replace(resource, task);
                break;
        }
    }
}

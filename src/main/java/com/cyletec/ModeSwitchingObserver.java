/*
 * Combines three RxJava helpers in one AtomicReference-based observer, with the mode set by the
 * constructor used. Mode 0 forwards a completable's terminal event to the downstream on a
 * scheduler, while modes 1 and 2 subscribe to a stored Completable or Single when run executes and
 * pass its events on. The AtomicReference holds the current upstream or scheduled-task Disposable,
 * so dispose and isDisposed work through it in every mode. In modes 1 and 2, resource is a
 * SequentialDisposable that dispose also releases; in mode 0 it is the Scheduler. onSuccess only
 * fits mode 2, where downstream is a SingleObserver.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class ModeSwitchingObserver extends AtomicReference implements CompletableObserver, Disposable, Runnable, SingleObserver {
    // 0: re-emits the terminal event on a scheduler, 1: subscribes to a completable, 2: subscribes to a single
    public final int mode;
    public final Object downstream;
    public final Object resource;

    /**
     * Mutable slot: it holds the source to subscribe to in modes 1 and 2, or a pending error in
     * mode 0.
     */
    public Object payload;

    @Override
    public void onComplete() {
        switch(mode) {
            case 0:
                {
                    // The scheduled task replaces the upstream disposable, so a later dispose
                    // cancels a delivery that has not run yet.
                    DisposableHelper.replace(this, ((Scheduler)resource).scheduleDirect(this));
                }
                break;
            default:
                {
                    ((CompletableObserver)downstream).onComplete();
                }
        }
    }

    @Override
    public void onError(Throwable t) {
        switch(mode) {
            case 0:
                {
                    // The error is stored before scheduling so run finds it when the scheduler
                    // executes this task.
                    payload = t;
                    DisposableHelper.replace(this, ((Scheduler)resource).scheduleDirect(this));
                }
                break;
            case 1:
                {
                    ((CompletableObserver)downstream).onError(t);
                }
                break;
            default:
                {
                    ((SingleObserver)downstream).onError(t);
                }
        }
    }

    @Override
    public void onSuccess(Object value) {
        ((SingleObserver)downstream).onSuccess(value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch(mode) {
            case 0:
                {
                    // setOnce refuses a second upstream, and the downstream is told about this
                    // observer only when the first one is accepted.
                    if (DisposableHelper.setOnce(this, disposable)) {
                        ((CompletableObserver)downstream).onSubscribe(this);
                    }
                }
                break;
            case 1:
                {
                    // The upstream is stored here without notifying the downstream.
                    DisposableHelper.setOnce(this, disposable);
                }
                break;
            default:
                {
                    DisposableHelper.setOnce(this, disposable);
                }
        }
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                {
                    CompletableObserver observer = (CompletableObserver)downstream;
                    Throwable ex = (Throwable)payload;

                    // A null payload means onComplete scheduled the task; the error is cleared
                    // before delivery so this object stops referencing it.
                    if (ex != null) {
                        payload = null;
                        observer.onError(ex);
                    } else {
                        observer.onComplete();
                    }
                }
                break;
            case 1:
                {
                    ((Completable)payload).subscribe(this);
                }
                break;
            default:
                {
                    ((Single)payload).subscribe(this);
                }
        }
    }

    @Override
    public void dispose() {
        int mode = this.mode;
        Object resource = this.resource;
        switch(mode) {
            case 0:
                {
                    DisposableHelper.dispose(this);
                }
                break;
            case 1:
                {
                    // Disposes the stored upstream first, then the SequentialDisposable.
                    DisposableHelper.dispose(this);
                    ((Disposable)resource).dispose();
                }
                break;
            default:
                {
                    DisposableHelper.dispose(this);
                    ((Disposable)resource).dispose();
                }
        }
    }

    @Override
    public boolean isDisposed() {
        boolean isDisposed;
        switch(mode) {
            case 0:
                isDisposed = DisposableHelper.isDisposed((Disposable)get());
                break;
            case 1:
                isDisposed = DisposableHelper.isDisposed((Disposable)get());
                break;
            default:
                isDisposed = DisposableHelper.isDisposed((Disposable)get());
        }
        return isDisposed;
    }

    /**
     * Mode 1 keeps the Completable in payload until run subscribes to it.
     */
    public ModeSwitchingObserver(CompletableObserver downstream, Completable source) {
        super();
        mode = 1;

        this.downstream = downstream;
        payload = source;
        resource = new SequentialDisposable(1);
    }

    /**
     * Mode 0 starts with a null payload, which means completion unless onError fills it.
     */
    public ModeSwitchingObserver(CompletableObserver downstream, Scheduler resource) {
        super();
        mode = 0;

        this.downstream = downstream;
        this.resource = resource;
    }

    /**
     * Mode 2 keeps the Single in payload until run subscribes to it.
     */
    public ModeSwitchingObserver(SingleObserver downstream, Single source) {
        super();
        mode = 2;

        this.downstream = downstream;
        payload = source;
        this.resource = new SequentialDisposable(1);
    }
}

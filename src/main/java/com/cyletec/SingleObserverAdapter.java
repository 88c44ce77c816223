/*
 * Sits between a Completable source and one downstream consumer, relaying subscription, completion
 * and errors. It hands itself downstream as the stop handle. With kind 0 the downstream is a
 * ResultSubscriber that stops the source through cancel; with kind 1 it is an Observer that stops
 * it through dispose and queries isDisposed. Each terminal event replaces upstream with DISPOSED
 * before forwarding, so a later stop acts on that marker rather than on the finished source.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleObserverAdapter extends BaseDisposableQueue implements CompletableObserver {
    public final int kind;

    public final Object downstream;

    /**
     * Null until onSubscribe, then the source's handle, and DISPOSED after a terminal event or a
     * stop.
     */
    public Disposable upstream;

    public SingleObserverAdapter(Object downstream, int kind){
        super();
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        // Only kind 0 stops the source here; for kind 1 that is done by dispose.
        int kind = this.kind;
        switch (kind) {
            case 0 :
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            default :
                return; }
    }

    @Override
    public void dispose() {
        int kind = this.kind;
        switch (kind) {
            case 1 :
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            default :
                return; }
    }

    @Override
    public boolean isDisposed() {
        int kind = this.kind;
        switch (kind) {
            case 1 :
                return this.upstream.isDisposed();
            default :
                return super.isDisposed(); }
    }

    @Override
    public final void onComplete() {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                this.upstream = DisposableHelper.DISPOSED;
                ((ResultSubscriber)this.downstream).onComplete();
                return;
            default :
                this.upstream = DisposableHelper.DISPOSED;
                ((Observer)this.downstream).onComplete();
                return;
            }
    }

    @Override
    public final void onError(Throwable e) {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                this.upstream = DisposableHelper.DISPOSED;
                ((ResultSubscriber)this.downstream).onError(e);
                return;
            default :
                this.upstream = DisposableHelper.DISPOSED;
                ((Observer)this.downstream).onError(e);
                return;
            }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        int kind = this.kind;
        switch (kind) {
            case 0 :
                // validate accepts only the first Disposable. If one is already set, it disposes
                // the new one and returns false, so downstream is told of the subscription at most
                // once.
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((ResultSubscriber)this.downstream).onSubscribe(this);
                }
                return;
            default :
                if (DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((Observer)this.downstream).onSubscribe(this);
                }
                return;
            }
    }
}

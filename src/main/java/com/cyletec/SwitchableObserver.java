package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the upstream disposable. Only onComplete differs between variants; every
 * other callback behaves the same.
 */
public final class SwitchableObserver extends AtomicReference implements ResultObserver, va2, Observer2 {
    public final int variant;
    public final Subscriber2 downstream;
    public final SingleResult source;

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                eb2.dispose(this);
                return;
            default:
                eb2.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return eb2.isDisposed((va2) get());
            default:
                return eb2.isDisposed((va2) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                va2 disposable = (va2) get();
                // The slot is cleared only while it is still live, so a disposed observer or a
                // repeated completion does not hand off to the source twice.
                if (disposable != eb2.DISPOSED && compareAndSet(disposable, null)) {
                    ((by8) this.source).k(new CancelSignalHolder(23, this.downstream, this));
                    return;
                }
                return;
            default:
                ((by8) this.source).k(new ObserverTask(8, this, this.downstream));
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.variant) {
            case 0:
                this.downstream.onError(th);
                return;
            default:
                this.downstream.onError(th);
                return;
        }
    }

    @Override
    public final void onSubscribe(va2 disposable) {
        switch (this.variant) {
            case 0:
                // Downstream receives onSubscribe only when this first set succeeds.
                if (eb2.setOnce(this, disposable)) {
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (eb2.setOnce(this, disposable)) {
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    public SwitchableObserver(Subscriber2 subscriber2, SingleResult singleResult, int i) {
        this.variant = i;
        this.downstream = subscriber2;
        this.source = singleResult;
    }

    @Override
    public void onSuccess(Object obj) {
        // Success passes straight through in every variant.
        this.downstream.onSuccess(obj);
    }
}

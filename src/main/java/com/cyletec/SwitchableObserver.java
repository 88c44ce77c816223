/*
 * Observer that waits for a first upstream to complete, then subscribes to a follow-up Single
 * wrapped around the downstream subscriber. The object itself is the atomic holder of the current
 * upstream Disposable, so dispose and isDisposed act on whatever is stored there. The variant
 * fixed at construction only changes how completion starts the Single. Variant 0 first swaps the
 * stored disposable for null and skips the Single if disposal was recorded. Other values subscribe
 * straight away.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SwitchableObserver extends AtomicReference implements MaybeObserver, Disposable, CompletableObserver {
    /**
     * 0 selects the guarded completion path; any other value takes the direct path.
     */
    public final int variant;
    public final Subscriber2 downstream;
    public final Single source;

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                Disposable disposable = (Disposable) get();
                // If dispose stores DISPOSED between the get and the compareAndSet, the swap
                // fails, so the Single is not started after that disposal.
                if (disposable != DisposableHelper.DISPOSED && compareAndSet(disposable, null)) {
                    ((Single) this.source).subscribe(new CancelSignalHolder(23, this.downstream, this));
                    return;
                }
                return;
            default:
                ((Single) this.source).subscribe(new ObserverTask(8, this, this.downstream));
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
    public final void onSubscribe(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // On a repeat call, setOnce returns false and the downstream is not told about the
                // subscription again.
                if (DisposableHelper.setOnce(this, disposable)) {
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.setOnce(this, disposable)) {
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    public SwitchableObserver(Subscriber2 subscriber2, Single singleResult, int i) {
        this.variant = i;
        this.downstream = subscriber2;
        this.source = singleResult;
    }

    /**
     * Success values are forwarded straight to the downstream, whatever the variant.
     */
    @Override
    public void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}

/*
 * Stores two value transforms, a buffer size and a delay-error flag. On each subscription it wraps
 * the downstream observer in a PairedObserver that carries them, then subscribes that observer to
 * the upstream source.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observer;

public final class PairedObservable extends AbstractSourceObservable {

    public final ValueTransform firstSupplier;
    public final ValueTransform secondSupplier;
    public final int bufferSize;
    public final boolean delayError;

    public PairedObservable(ReactiveSource observable, ValueTransform t, ValueTransform t2, int i, boolean z) {
        super(observable);
        this.firstSupplier = t;
        this.secondSupplier = t2;
        this.bufferSize = i;
        this.delayError = z;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(new PairedObserver(observer, this.firstSupplier, this.secondSupplier, this.bufferSize, this.delayError));
    }
}

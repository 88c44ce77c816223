/*
 * RxJava operator that wraps the downstream observer in a PrefetchObserver using the configured
 * prefetch size. It subscribes the wrapper's inner observer to the second source, then subscribes
 * the wrapper to upstream.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class PrefetchObservable extends AbstractSourceObservable {
    public final int prefetch;
    public final PlaceSubscribable source;

    public PrefetchObservable(Observable upstream, PlaceSubscribable source, int prefetch) {
        super(upstream);
        this.source = source;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        PrefetchObserver rVar = new PrefetchObserver(observer, this.prefetch);
        // Downstream receives the disposable before either source is subscribed, and the second
        // source starts before upstream.
        observer.onSubscribe(rVar);
        this.source.subscribe(rVar.inner);
        upstream.subscribe(rVar);
    }
}

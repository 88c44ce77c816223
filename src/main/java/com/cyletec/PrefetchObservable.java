package com.cyletec;

public final class PrefetchObservable extends AbstractSourceObservable {
    public final int prefetch;
    public final PlaceSubscribable source;

    public PrefetchObservable(rf6 upstream, PlaceSubscribable source, int prefetch) {
        super(upstream);
        this.source = source;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer3 observer) {
        PrefetchObserver rVar = new PrefetchObserver(observer, this.prefetch);
        observer.onSubscribe(rVar);
        this.source.subscribe(rVar.inner);
        upstream.subscribe(rVar);
    }
}

/*
 * Subscribes a downstream mo6 observer to one or two sources, with the wiring chosen by kind.
 * Kinds 0 and 1 build a pj6 from the downstream observer, three callbacks and the kind, and hand
 * it downstream. They then subscribe this.a and secondSource with two rj6 inner observers. Every
 * other kind wraps the observer and four callbacks in an hi6 and subscribes only this.a.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.BiFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class CombinedObservable extends k1 {
    public final Object firstCallback;
    public final int kind;
    public final Object secondCallback;
    public final Object secondSource;
    public final Object thirdCallback;

    /**
     * The Object fields are cast only at subscription: kinds 0 and 1 need an mm6 source and ms3,
     * ms3 and BiFunction callbacks, other kinds need ci1, ci1, n4 and n4, so a mismatch throws
     * ClassCastException then, not here.
     */
    public CombinedObservable(Observable upstream, Object secondSource, Object firstCallback, Object secondCallback, Object thirdCallback, int kind) {
        super(upstream);
        this.kind = kind;
        this.secondSource = secondSource;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final void subscribeActual(mo6 observer) {
        switch (this.kind) {
            case 0:
                pj6 pairObserver = new pj6(observer, (ms3) this.firstCallback, (ms3) this.secondCallback, (BiFunction) this.thirdCallback, 0);
                // onSubscribe runs before either source is subscribed, so downstream holds the
                // disposable before any event can reach it.
                observer.onSubscribe(pairObserver);
                mm6 observableSource = (mm6) this.secondSource;
                mm6 observableSource2 = this.a;
                rj6 innerObserver = new rj6(pairObserver, true);
                CompositeDisposable disposables = pairObserver.d;
                // Both inner observers join pj6's CompositeDisposable before any subscribe call,
                // so disposing it reaches the second subscription too.
                disposables.add(innerObserver);
                rj6 innerObserver2 = new rj6(pairObserver, false);
                disposables.add(innerObserver2);
                // this.a is subscribed first, with the true-flagged observer; secondSource follows
                // with the false-flagged one.
                observableSource2.subscribe(innerObserver);
                observableSource.subscribe(innerObserver2);
                return;
            case 1:
                // Same wiring as kind 0; only the kind handed to pj6 differs.
                pj6 pairObserver2 = new pj6(observer, (ms3) this.firstCallback, (ms3) this.secondCallback, (BiFunction) this.thirdCallback, 1);
                observer.onSubscribe(pairObserver2);
                mm6 observableSource3 = (mm6) this.secondSource;
                mm6 observableSource4 = this.a;
                rj6 innerObserver3 = new rj6(pairObserver2, true);
                CompositeDisposable disposables2 = pairObserver2.d;
                disposables2.add(innerObserver3);
                rj6 innerObserver4 = new rj6(pairObserver2, false);
                disposables2.add(innerObserver4);
                observableSource4.subscribe(innerObserver3);
                observableSource3.subscribe(innerObserver4);
                return;
            default:
                this.a.subscribe(new hi6(observer, (ci1) this.secondSource, (ci1) this.firstCallback, (n4) this.secondCallback, (n4) this.thirdCallback));
                return;
        }
    }
}

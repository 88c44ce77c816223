package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Stand-in written from its subclass (DelegatingObserver): a Maybe operator over one upstream
 * Maybe; each subscription is handed to onEvent with the downstream observer.
 */
public abstract class CallFactoryWrapper extends Maybe {
    public final MaybeSource upstream;

    public CallFactoryWrapper(MaybeSource upstream) {
        this.upstream = upstream;
    }

    public abstract void onEvent(MaybeObserver observer);

    @Override
    protected final void subscribeActual(MaybeObserver observer) {
        onEvent(observer);
    }
}

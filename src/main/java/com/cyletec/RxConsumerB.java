package com.cyletec;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in written from its callers: the success/next consumer that forwards each value to the
 * emitter it was built with (kind 0 LocaleReceiver's locale lookup, kind 1 LifecycleObserverCache's
 * lifecycle stream).
 */
public final class RxConsumerB implements Consumer {
    public final Emitter emitter;
    public final int kind;

    public RxConsumerB(Emitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        emitter.onNext(value);
    }
}

package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Stand-in for an R8-merged two-capture lambda class, written from its caller: kind 23
 * (NetworkStateSource) starts the airplane-mode updates for the source and context provider.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedBiLambda implements FlowableOnSubscribe {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedBiLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        NetworkStateSource.startAirplaneModeUpdates((NetworkStateSource) this.first, (ContextProvider) this.second, emitter);
    }
}

package com.cyletec;

import com.cyletec.internal.ProxyResultHolder;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Stand-in for a merged lambda class of ProxyResultHolder (written from its caller): on subscribe
 * the emitter waits for the holder's target through the holder's entry point.
 */
@SuppressWarnings("rawtypes")
public final class HolderCallback implements SingleOnSubscribe {
    public final ProxyResultHolder holder;
    public final int kind;

    public HolderCallback(ProxyResultHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ProxyResultHolder.subscribeToSingle(this.holder, emitter);
    }
}

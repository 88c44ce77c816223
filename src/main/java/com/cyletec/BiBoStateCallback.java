package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The callbacks BiBoStateBinder builds over itself, written from its callers: as the status flow's
 * source it subscribes the binder, as the ready-state peek it hands each state to the binder, and
 * as the ready-state mapper it stores the state.
 */
public final class BiBoStateCallback implements CompletableOnSubscribe, Consumer<BiBoReadyState>,
        Function<BiBoReadyState, CompletableSource> {

    private final BiBoStateBinder binder;

    public BiBoStateCallback(BiBoStateBinder binder) {
        this.binder = binder;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        BiBoStateBinder.callSubscribe(binder, emitter);
    }

    @Override
    public void accept(BiBoReadyState state) {
        BiBoStateBinder.callOnReadyState(binder, state);
    }

    @Override
    public CompletableSource apply(BiBoReadyState state) {
        return BiBoStateBinder.callQueryReadyStateFor(binder, state);
    }
}

package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class, written from its callers: each kind calls the static
 * entry point its caller provides. NetworkStateSource: 12 publishes "not available" (no
 * connectivity manager), 13 publishes NONE, 14 and 15 observe the network info and airplane-mode
 * values, 16 keeps only the NONE state.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedLambda implements FlowableOnSubscribe, Consumer, Predicate {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind) {
        this(null, kind);
    }

    public IndexedLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        switch (this.kind) {
            case 12:
                NetworkStateSource.publishNotAvailable(emitter);
                return;
            case 13:
                NetworkStateSource.publishNone(emitter);
                return;
            default:
                throw new IllegalStateException("IndexedLambda kind " + this.kind + " is no emitter source");
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 14:
                NetworkStateSource.notifyNetworkInfo((NetworkInfo) value);
                return;
            case 15:
                NetworkStateSource.notifyAirplaneMode((Boolean) value);
                return;
            default:
                throw new IllegalStateException("IndexedLambda kind " + this.kind + " is no consumer");
        }
    }

    @Override
    public boolean test(Object value) {
        return NetworkStateSource.isNoneState((ScanState) value);
    }
}

package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Error predicate of a request chain's onErrorComplete: kind 3 hands the error to the location
 * emitter (FusedLocationSource's forwardError) and completes the chain. Written from its caller
 * (FusedLocationSource).
 */
public final class EmitterErrorPredicate implements Predicate {
    public final Object emitter;
    public final int kind;

    public EmitterErrorPredicate(Object emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 3:
                return FusedLocationSource.callForwardError((FlowableEmitter) this.emitter, (Throwable) value);
            default:
                throw new IllegalStateException("EmitterErrorPredicate kind " + this.kind + " has no predicate");
        }
    }
}

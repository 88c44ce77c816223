package com.cyletec;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each distinct location-enabled state to the completable that starts or stops the request
 * stream (kind 0: FusedLocationSource's deferEnabledState). Written from its caller
 * (FusedLocationSource).
 */
public final class EnabledStateFunction implements Function {
    public final Object owner;
    public final Object disposables;
    public final Object emitter;
    public final int kind;

    public EnabledStateFunction(Object owner, Object disposables, Object emitter, int kind) {
        this.owner = owner;
        this.disposables = disposables;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return FusedLocationSource.callDeferEnabledState((CompositeDisposable) this.disposables, (FlowableEmitter) this.emitter, (FusedLocationSource) this.owner, (Boolean) value);
            default:
                throw new IllegalStateException("EnabledStateFunction kind " + this.kind + " has no function");
        }
    }
}

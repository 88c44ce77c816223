package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class, written from its callers: each kind calls the static
 * entry point its caller provides. Its kinds 12 to 16 (the SDK engine's NetworkStateSource
 * emitters, observers and NONE filter) stand in IndexedLambdaLibrary: nothing in
 * the build or the set builds them. PaymentMethodSelectionItem builds a kind 18 that no version
 * declares (another class of this name; wish to payment).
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
            default:
                throw new IllegalStateException("IndexedLambda kind " + this.kind + " is no emitter source");
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("IndexedLambda kind " + this.kind + " is no consumer");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("IndexedLambda kind " + this.kind + " is no predicate");
        }
    }
}

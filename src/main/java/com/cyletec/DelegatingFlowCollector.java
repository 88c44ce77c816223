/*
 * Forwards StoreAccess and StoreUpdater calls to one of two store types, chosen by an integer tag:
 * kind 0 means the delegate is a DefaultStore and any other value means an AlternateStore. The tag
 * is fixed at construction and is never checked against the delegate. A mismatched pair therefore
 * fails with ClassCastException on the first call to state or edit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class DelegatingFlowCollector implements StoreAccess, StoreUpdater {
    public final int kind;
    public final Object delegate;

    public DelegatingFlowCollector(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final StoreState state() {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                return ((DefaultStore) delegate).state;
            default:
                return ((AlternateStore) delegate).state;
        }
    }

    @Override
    public final Object edit(String key, Function1 transform, SuspendContinuation continuation) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                return ((DefaultStore) delegate).edit(key, transform, continuation);
            default:
                return ((AlternateStore) delegate).edit(key, transform, continuation);
        }
    }
}

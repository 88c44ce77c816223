/*
 * Holds a payload, an operator and a kind number, and works in one of two ways depending on the
 * constructor used. Built from a list and an IntUnaryOperator, apply passes them, the kind and its
 * argument to Functions.applyIndexed. Built from a DatabaseWrapper and a TransportContext, execute
 * schedules the context on the wrapper's scheduler. The fields are typed Object and cast back in
 * each method, so each method relies on the matching constructor.
 */
package com.cyletec;

import java.util.List;
import java.util.function.IntUnaryOperator;
import io.reactivex.rxjava3.functions.Consumer;

public final class DeferredTask implements Task2, Consumer {
    public final Object payload;
    public final Object operator;
    public final int kind;

    public DeferredTask(final DatabaseWrapper payload, final TransportContext operator, final int kind) {
        this.payload = payload;
        this.operator = operator;
        this.kind = kind;
    }

    public DeferredTask(final int kind, final IntUnaryOperator operator, final List payload) {
        this.kind = kind;
        this.payload = payload;
        this.operator = operator;
    }

    @Override
    public Object apply(final Object earlyValue) {
        final List buffer = (List) this.payload;
        return Functions.applyIndexed(this.kind, buffer, (IntUnaryOperator) this.operator, (Observable2) earlyValue);
    }

    @Override
    public Object execute() {
        DatabaseWrapper local = (DatabaseWrapper) this.payload;
        TransportContext val = (TransportContext) this.operator;

        ((LinearSolver) local.scheduler).schedule(val, kind + 1, false);

        return null;
    }
}

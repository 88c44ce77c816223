package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.Callable;

/**
 * Supplies the event its callable builds; CallableScheduler hands it to execute.
 */
public final class CallCompleter implements Supplier {
    public final Callable callable;
    public final int kind;

    public CallCompleter(Callable callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object get() throws Exception {
        return callable.call();
    }
}

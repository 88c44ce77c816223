/*
 * Future step whose transform applies the previous output, cast to a ValueFunction, to the input;
 * setResult stores values via setValue.
 */
package com.cyletec;

public final class ReducerStep extends ChainedFuture {
    @Override
    public final void setResult(Object obj) {
        setValue(obj);
    }

    @Override
    public final Object transform(Object output, Object input) {
        return ((ValueFunction) output).apply(input);
    }

    public ReducerStep(CallbackFuture completableFuture, Object obj) {
        super(completableFuture, obj);
    }
}

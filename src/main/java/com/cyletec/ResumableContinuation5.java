/*
 * Coroutine state for LocationChangeFilter.collect. invokeSuspend stores the resumed result, sets
 * the label's sign bit and re-enters collect with itself, so the suspended call can continue.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation5 extends ContinuationImpl {

    public Object result;

    public int label;

    public final LocationChangeFilter filter;

    public ResumableContinuation5(LocationChangeFilter locationChangeFilter, Continuation continuation) {
        super(continuation);
        this.filter = locationChangeFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.filter.collect(null, this);
    }
}

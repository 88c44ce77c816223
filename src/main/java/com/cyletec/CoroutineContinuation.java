/*
 * Holds the state of a suspended AppHelper.loadSuspending call. On resume it stores the result,
 * sets the sign bit of label and re-enters loadSuspending with itself, passing null for the other
 * three arguments.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public final AppHelper owner;
    public int label;
    public Object result;

    public CoroutineContinuation(AppHelper appHelper, Continuation continuation) {
        super(continuation);
        this.owner = appHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSuspending(null, null, null, this);
    }
}

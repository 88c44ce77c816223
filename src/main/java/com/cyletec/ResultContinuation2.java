/*
 * Continuation for ActiveResources.execute. On resume it stores the result, sets the top bit of
 * label, and calls execute again with itself, so execute can read that state back.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActiveResources owner;

    public ResultContinuation2(ActiveResources activeResources, Continuation continuation) {
        super(continuation);
        this.owner = activeResources;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}

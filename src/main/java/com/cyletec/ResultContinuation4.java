/*
 * Continuation that records the value it is resumed with and calls back into the outer suspend
 * function, passing itself so that function can continue.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedSuspendFunction outer;

    public ResultContinuation4(IndexedSuspendFunction indexedSuspendFunction, Continuation $completion) {
        super($completion);
        this.outer = indexedSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entry; invoke then receives null as its first
        // argument and this continuation as its second.
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(null, this);
    }
}

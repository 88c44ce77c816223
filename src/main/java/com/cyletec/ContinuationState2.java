/*
 * Suspend state for a call to ActiveResources.await, holding its label and its last result so the
 * call can resume.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public int label;
    public final ActiveResources owner;
    public Object result;

    public ContinuationState2(ActiveResources activeResources, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = activeResources;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, then re-enters await with 0 and this
        // same state object.
        this.label |= 0x80000000;
        return this.owner.await(0L, this);
    }
}

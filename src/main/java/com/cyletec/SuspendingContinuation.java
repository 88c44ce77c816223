/*
 * Holds the locals of SuspendOwner.getExtensionItemList across suspension points and re-enters
 * that function from invokeSuspend, passing this object as its last argument.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object spilled0;
    public Object spilled1;
    public SuspendedState spilledState;
    public Object result;
    public int label;
    public SuspendedValue spilledValue;
    public SuspendedContext spilledContext;
    public final SuspendOwner owner;
    public SuspendedValue spilledOtherValue;
    public boolean spilledFlag;

    public SuspendingContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resume, so the function restores its state from this
        // object instead of from the false and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getExtensionItemList(false, null, this);
    }
}

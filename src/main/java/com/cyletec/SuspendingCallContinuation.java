/*
 * Continuation frame for a suspending collect on a MutableStateFlow; it keeps the saved locals of
 * the coroutine state machine across suspensions. When resumed, invokeSuspend stores the result,
 * sets the sign bit of labelBits and re-enters collect with this same frame.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final MutableStateFlow owner;
    public int labelBits;
    public Object savedValue;
    public Object resultValue;
    public OneShotGuard savedState;
    public MutableStateFlow savedOwner;
    public SuspendCallback savedScope;
    public FlowHolder savedFlow;


    public SuspendingCallContinuation(MutableStateFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The set sign bit lets the resumed collect call recognize this existing frame and
        // continue from its saved label instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

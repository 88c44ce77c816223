package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final AttachmentsState owner;
    public int labelBits;
    public Object savedValue;
    public Object resultValue;
    public OneShotGuard savedState;
    public AttachmentsState savedOwner;
    public SuspendCallback savedScope;
    public FlowHolder savedFlow;


    public SuspendingCallContinuation(AttachmentsState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}

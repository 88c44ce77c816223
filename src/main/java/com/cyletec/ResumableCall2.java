package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation state of a suspended {@link FlowOperator#collectInternal} call.
 */
public final class ResumableCall2 extends ContinuationImpl {

    /**
     * Holds the collector across suspension; the resumed call passes null for it.
     */
    public FlowSink collector;

    public Object result;

    public int label;

    public final FlowOperator owner;

    public ResumableCall2(FlowOperator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering the operator, which receives this object
        // as its continuation.
        this.result = obj;
        // The sign bit tells the operator that it is resuming rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectInternal(null, this);
    }
}

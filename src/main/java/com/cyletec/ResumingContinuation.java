/*
 * Resume frame for TicketingStepMapper.mapStep: when resumed, it stores the result, sets the top
 * bit of label, and calls mapStep again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketingStepMapper owner;

    public ResumingContinuation(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        super(continuation);
        this.owner = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells mapStep that it is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapStep(null, this);
    }
}

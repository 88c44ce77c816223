/*
 * Resume state for TicketingStepMapper.load. When resumed, it stores the incoming result, sets bit
 * 31 of flags and calls load again with a null first argument and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final TicketingStepMapper owner;

    public LoadContinuation(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        super(continuation);
        this.owner = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}

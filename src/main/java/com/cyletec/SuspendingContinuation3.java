/*
 * Continuation that TicketingStepMapper.mapStep uses to resume: it stores the resumed result,
 * flags the label and calls mapStep again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation3
extends ContinuationImpl {
    public final TicketingStepMapper owner;
    public Object result;
    public int label;

    public SuspendingContinuation3(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        this.owner = ticketingStepMapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this call as a resumption, and mapStep is re-entered with
        // null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapStep(null, this);
    }
}

/*
 * Holds the resume state of a suspended TicketingStepMapper.mapStep call: the last result and a
 * label.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketingStepMapper mapper;

    public SuspendContinuation3(TicketingStepMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label while keeping its lower bits, then re-enters mapStep with this
        // frame and a null first argument.
        label |= Integer.MIN_VALUE;
        return mapper.mapStep(null, this);
    }
}

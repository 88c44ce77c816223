/*
 * Continuation frame for TicketingStepMapper.execute: on resume it records the result and
 * re-enters execute with itself, so the state machine continues from its label.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {

    public final TicketingStepMapper mapper;
    public Object result;
    public int label;

    public StateMachineContinuation(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        super(continuation);
        this.mapper = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first, so execute can read the resumed value.
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.mapper.execute(null, this);
    }
}

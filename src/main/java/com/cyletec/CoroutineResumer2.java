/*
 * Continuation frame for TicketingStepMapper.mapStep: invokeSuspend keeps the resumed value in
 * result, sets label's sign bit to mark a resumption, and calls mapStep again with this same
 * frame.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumer2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketingStepMapper mapper;

    public CoroutineResumer2(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        super(continuation);
        this.mapper = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.mapStep(null, this);
    }
}

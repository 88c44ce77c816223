/*
 * Continuation for a suspending call on TicketingStepMapper.map; it stores the resumed result and
 * re-enters map with itself so the call picks up where it suspended.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IntegerContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final TicketingStepMapper mapper;

    public IntegerContinuationB(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        super(continuation);
        this.mapper = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention marking a resumed call,
        // so map continues its state machine rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resumption; map reads its state from this continuation
        // instead.
        return this.mapper.map(null, this);
    }
}

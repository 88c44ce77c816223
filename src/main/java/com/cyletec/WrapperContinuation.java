/*
 * Continuation frame for TicketingStepMapper.execute; it stores the resumed result, sets the sign
 * bit of label and re-enters execute with itself.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WrapperContinuation extends ContinuationImpl {
    public int label;
    public final TicketingStepMapper owner;
    public Object result;

    public WrapperContinuation(TicketingStepMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

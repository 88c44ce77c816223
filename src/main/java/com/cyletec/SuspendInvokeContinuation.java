/*
 * Resumes TicketingStepMapper's suspending mapSteps call. On resume it stores the result and sets
 * the top bit of label, which tells the Kotlin state machine this is a resumption. Then it
 * re-enters mapSteps with null and itself.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends ContinuationImpl {

    public final TicketingStepMapper owner;
    public Object result;
    public int label;

    public SuspendInvokeContinuation(TicketingStepMapper mappers, Continuation continuation) {
        super(continuation);
        this.owner = mappers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapSteps(null, this);
    }
}

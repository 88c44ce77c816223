/*
 * Carries the suspended state of TicketingStepMapper.mapHeaderNotification between resumptions.
 * invokeSuspend stores the resumed value in result, sets label's sign bit, and calls
 * mapHeaderNotification again with null and this continuation so it can carry on from its saved
 * point.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeaderNotificationContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final TicketingStepMapper this$0;

    public HeaderNotificationContinuation(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapHeaderNotification(null, this);
    }
}

package com.cyletec;

public final class ResumingContinuation extends gk1 {
    public Object result;
    public int label;
    public final TicketingStepMapper owner;

    public ResumingContinuation(TicketingStepMapper ticketingStepMapper, dk1 continuation) {
        super(continuation);
        this.owner = ticketingStepMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapStep(null, this);
    }
}

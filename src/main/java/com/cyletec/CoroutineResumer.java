package com.cyletec;

public final class CoroutineResumer extends Continuation2 {
    public AttachmentsState helper;
    public Object result;
    public int label;
    public final TicketStateViewModel owner;

    public CoroutineResumer(TicketStateViewModel ticketStateViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = ticketStateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TicketStateViewModel.loadState(this.owner, null, this);
    }
}

/*
 * Continuation for TicketStateViewModel.loadState: when resumed it stores the result, marks label
 * and calls loadState again with itself, so loadState carries on from the state saved in label.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CoroutineResumer extends ContinuationImpl {
    public MutableStateFlow helper;
    public Object result;
    public int label;
    public final TicketStateViewModel owner;

    public CoroutineResumer(TicketStateViewModel ticketStateViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ticketStateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit lets loadState tell a resumption through this continuation apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return TicketStateViewModel.loadState(this.owner, null, this);
    }
}

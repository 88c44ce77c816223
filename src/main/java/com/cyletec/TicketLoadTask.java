/*
 * Collects a flow on behalf of a TicketViewModel and refreshes its tickets for every emitted
 * value. Kind 0 ignores the value. Any other kind first stores the value as needsReload. When the
 * refresh suspends, emit hands back COROUTINE_SUSPENDED so the collector resumes through the
 * continuation. Otherwise it returns Unit.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class TicketLoadTask implements FlowCollector {
    public final int kind;
    public final TicketViewModel owner;

    public TicketLoadTask(TicketViewModel ticketViewModel, int kind) {
        this.kind = kind;
        this.owner = ticketViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        TicketViewModel ticketViewModel = this.owner;
        switch (kind) {
            case 0: {
                Object result = TicketViewModel.refreshTickets(ticketViewModel, continuation);
                // Passing the suspension marker through lets the caller resume this emit later
                // instead of treating it as finished.
                if (result == suspended) {
                    return result;
                }
                return unit;
            }
            default: {
                // The value must be a Boolean. It is assigned before the refresh is called, and a
                // null value unboxes only when read.
                ticketViewModel.needsReload = (Boolean) value;
                Object result = TicketViewModel.refreshTickets(ticketViewModel, continuation);
                if (result == suspended) {
                    return result;
                }
                return unit;
            }
        }
    }
}

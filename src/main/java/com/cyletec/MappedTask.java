/*
 * ResponseParser whose parse uses its argument only for a cast. It then sends the stored
 * TicketMessage through the owner service's client and records the returned task in the tracker
 * with code 20303.
 */
package com.cyletec;

import java.util.List;

public final class MappedTask implements ResponseParser {
    public final int mode;
    public final TicketService owner;
    public final TicketMessage source;

    public MappedTask(TicketService owner, TicketMessage source, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final CallbackFuture parse(Object obj) {
        Void ignored;
        List list;
        // The mode only chooses the cast, Void for 0 and List otherwise; a non-null argument of
        // another type throws ClassCastException.
        int i = this.mode;
        TicketMessage ticketMessage = this.source;
        TicketService service = this.owner;
        switch (i) {
            case 0:
                ignored = (Void) obj;
                PendingTask task = service.client.request(ticketMessage);
                service.tracker.record(20303, task);
                return task;
            default:
                list = (List) obj;
                PendingTask task2 = service.client.request(ticketMessage);
                service.tracker.record(20303, task2);
                return task2;
        }
    }
}

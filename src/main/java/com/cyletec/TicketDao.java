/*
 * Reactive data-access contract for stored tickets: list all, insert, delete with a returned
 * count, total count, and fetch or count tickets before an instant with an integer offset.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface TicketDao {

    Single<List<TicketEntity>> getAllTickets();

    Completable insertTicket(TicketEntity ticket);

    Single<Integer> deleteTickets(Collection<TicketEntity> tickets);

    Single<List<TicketEntity>> getTicketsBefore(int skip, Instant instant);

    Single<Integer> countTicketsBefore(int offset, Instant instant);

    Single<Integer> count();
}

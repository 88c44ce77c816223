/*
 * Keeps one suspended readDepartureTable call for the repository held in outer, storing the place
 * and its departure table entry across the suspension. On resume it stores the result, sets the
 * sign bit of labelState and calls readDepartureTable again with this object.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceContinuation extends ContinuationImpl {

    public int labelState;
    public Object result;
    public DepartureTableEntity placeInfo;
    public Place place;
    public final TicketConfigRepository outer;

    public PlaceContinuation(TicketConfigRepository ticketConfigRepository, Continuation continuation) {
        super(continuation);
        this.outer = ticketConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= -2147483648;
        return TicketConfigRepository.readDepartureTable(this.outer, null, this);
    }
}

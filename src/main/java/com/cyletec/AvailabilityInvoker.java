/*
 * Wraps one call to the repository's ReservationContent as a two-argument function. The
 * constructor captures the availabilities, selected ids, dispatcher, timeout and listener, and
 * invoke later passes them on together with the Composer it receives as its first argument.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;

import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AvailabilityInvoker implements Function2 {
    public final SelectionHandler listener;
    public final long timeoutMillis;
    public final GraphicalReservationContent repository;
    public final ReservationAvailabilitiesResponseDto availabilities;
    public final Set selectedIds;
    public final LocationType2 dispatcher;

    public AvailabilityInvoker(GraphicalReservationContent graphicalReservationRepository, ReservationAvailabilitiesResponseDto reservationAvailabilitiesResponseDto, Set set, LocationType2 coroutineDispatcher, long j, SelectionHandler handler, int i) {
        this.repository = graphicalReservationRepository;
        this.availabilities = reservationAvailabilitiesResponseDto;
        this.selectedIds = set;
        this.dispatcher = coroutineDispatcher;
        this.timeoutMillis = j;
        this.listener = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Requires a Composer first and an Integer second; the second argument only goes through a
        // cast and getClass, which throw for another type or for null.
        Composer observer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags gets the same fixed constant on every call, so ReservationContent
        // always receives the same flags.
        this.repository.ReservationContent(this.availabilities, this.selectedIds, this.dispatcher, this.timeoutMillis, this.listener, observer, RecomposeScopeImplKt.updateChangedFlags(1597449));
        return Unit.INSTANCE;
    }
}

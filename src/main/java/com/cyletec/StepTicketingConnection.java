/*
 * View model for searching connections on one direction of a ticketed trip, either OUTWARDS or the
 * other direction. The constructor picks the matching date time from InputData for the superclass
 * and orients the stops: reversed unless OUTWARDS. It then sets them as input and runs a first
 * search through resetSearchTime. searchTime and the superclass's connections state are the shared
 * state that getEffectiveTime reads. loadTripItem turns each backend TripDto into an
 * ExploreConnectionItem.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class StepTicketingConnection extends ConnectionOverviewViewModel implements ConnectionSource {
    /**
     * Mutable. resetSearchTime sets it back to initialSearchTime, and getEffectiveTime reads it.
     */
    public SearchTimeParameter searchTime;
    /**
     * Fixed at construction. It decides which InputData time and which stop order are used.
     */
    public final TicketTripType tripType;

    @Override
    public final TicketTripType getTripType() {
        return this.tripType;
    }

    // The earlier of the chosen search time and the selected connection's time.
    @Override
    public final LocalDateTime getEffectiveTime() {
        LocalDateTime localDateTime;
        SearchTimeParameter searchTimeParameter = this.searchTime;
        LocalDateTime localDateTime2 = null;
        if (searchTimeParameter != null) {
            localDateTime = searchTimeParameter.searchDateTime;
        } else {
            localDateTime = null;
        }
        // Takes the first connection flagged as selected. If none is, the connection time stays
        // null.
        Iterator it = ((Iterable) connections.state.getValue()).iterator();
        ConnectionItem connectionItem = null;
        while (it.hasNext()) {
            ConnectionItem next = (ConnectionItem) it.next();
            if (next.getIsSelected()) {
                connectionItem = next;
                break;
            }
        }
        if (connectionItem != null) {
            localDateTime2 = connectionItem.getDateTime();
        }
        // Worked cases: search time 10:00 with a selected connection at 09:30 gives 09:30. At
        // 10:30 it gives 10:00, and equal times keep the search time. A null search time yields
        // the selection's time, which may also be null.
        return localDateTime == null ? localDateTime2 : (localDateTime2 == null || !localDateTime2.isBefore(localDateTime)) ? localDateTime : localDateTime2;
    }

    @Override
    public final boolean resetSearchTime() {
        // Setting the time must precede runSearch so the search uses initialSearchTime. The method
        // always returns false.
        this.searchTime = initialSearchTime;
        runSearch();
        return false;
    }

    /**
     * Static because it is evaluated inside the super(...) argument list, before this object
     * exists.
     */
    private static LocalDateTime resolveDateTime(TicketTripType ticketTripType, InputData inputData) {
        LocalDateTime localDateTime;
        if (ticketTripType == TicketTripType.OUTWARDS) {
            localDateTime = inputData.outwardsDateTime;
        } else {
            localDateTime = inputData.returnDateTime;
            // Any non-OUTWARDS trip needs returnDateTime. If it is null, Failures.illegalState is
            // called, and throw null then raises a NullPointerException if control returns.
            if (localDateTime == null) {
                Failures.illegalState("Required value was null.");
                throw null;
            }
        }
        return localDateTime;
    }

    public StepTicketingConnection(TicketTripType ticketTripType, ExtendedSearchSettings extendedSearchSettings, ApiClient backendServiceClient, DispatcherProvider dispatcherProvider, StatisticsUploader statisticsUploader, TicketConfigRepository travelDataStore, SearchHistoryProvider searchHistoryProvider, FeatureSettings locationProvider2, PaymentRequest paymentRequest, Value value, LocalDateTime localDateTime, InputData inputData, TicketOfferTravelGroupDto ticketOfferTravelGroupDto, Tracker tracker, SavedStateHandle savedState) {
        super(extendedSearchSettings, backendServiceClient, dispatcherProvider, statisticsUploader, travelDataStore, searchHistoryProvider, locationProvider2, paymentRequest, value, localDateTime, resolveDateTime(ticketTripType, inputData), ticketOfferTravelGroupDto, tracker, savedState);
        this.tripType = ticketTripType;
        InputForConnection connectionStops = inputData.connectionStops;
        // Non-OUTWARDS trips search with connectionStops.reversed(), so one InputData serves both
        // directions.
        if (ticketTripType != TicketTripType.OUTWARDS) {
            connectionStops = connectionStops.reversed();
        }
        setInput(connectionStops);
        // Runs after setInput so the initial search already has its stops.
        resetSearchTime();
    }

    @Override
    public final Object loadTripItem(TripDto tripDto, Continuation continuation) {
        String id = tripDto.meta.id;
        String placeName = tripDto.summary.departureAnchor.placeName;
        String placeName2 = tripDto.summary.arrivalAnchor.placeName;
        LocalDateTime timeAimed = tripDto.summary.departureAnchor.timeAimed;
        LocalDateTime timeAimed2 = tripDto.summary.arrivalAnchor.timeAimed;
        String displayTime = tripDto.summary.departureAnchor.displayTime;
        String displayTime2 = tripDto.summary.arrivalAnchor.displayTime;
        // True when arrival and departure fall on different calendar dates. For example, departing
        // 23:40 and arriving 00:15 the next day gives true.
        boolean z = !Intrinsics.areEqual(timeAimed2.toLocalDate(), tripDto.summary.departureAnchor.timeAimed.toLocalDate());
        DurationDto duration = tripDto.summary.duration;
        // A trip without a duration gets a null label rather than failing.
        String localizedLabel = duration != null ? duration.localizedLabel : null;
        MutableSharedStore pearlOptions = tripDto.getPearlOptions();
        ArrayList cordOptions = tripDto.getCordOptions();
        Iterable legs = tripDto.detail.legs;
        ArrayList arrayList = new ArrayList();
        // Keeps only legs that are TripLegDto.PtRideLeg instances. Other leg subtypes contribute
        // no identifier.
        for (Object obj : legs) {
            if ((obj instanceof TripLegDto.PtRideLeg ? (TripLegDto.PtRideLeg) obj : null) != null) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each kept leg contributes the identifier of its first transport designation. Legs
            // without one, or whose conversion yields null, are skipped, so the list can be
            // shorter than the leg count.
            TransportDesignationDto firstTransportDesignation = ((TripLegDto.PtRideLeg) it.next()).getFirstTransportDesignation();
            TransportIdentifier transportIdentifier = firstTransportDesignation != null ? firstTransportDesignation.toTransportIdentifier(null, null) : null;
            if (transportIdentifier != null) {
                arrayList2.add(transportIdentifier);
            }
        }
        // The two true flags, the two nulls and ar2.a are the same for every trip. Only the
        // DTO-derived values vary.
        return new ExploreConnectionItem(id, placeName, placeName2, timeAimed, timeAimed2, displayTime, displayTime2, z, localizedLabel, true, true, null, null, pearlOptions, cordOptions, arrayList2, ar2.a);
    }
}

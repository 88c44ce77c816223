package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAccommodationOfferDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalAreaDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalBerthDto;
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalSeatSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.LegGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationDurationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationGroupDetailDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationItemSubtitleDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationSubtitleDisplayMode;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.AccessMode;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationAreaPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationBerthPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationPreferences;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.InternationalTicketAccommodationSeatPreference;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroupGroupedSegment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationLegSubtitle;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The kinds of ReservationLoadLambda that no file of the set or the build builds (1, the
 * connection detail view model's combine, and 2), moved out of it as they stand; this
 * file stays out of the build.
 */
final class ReservationLoadLambdaLibrary extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object destination;
    public Object input;
    // Selects which of the combined lambda bodies runs
    public final int kind;
    // Object the lambda was created for (view model or fragment, depending on kind)
    public final Object inputPlaceId;

    /**
     * The arity is always three, whatever the kind.
     */
    ReservationLoadLambdaLibrary(Object owner, Continuation completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.inputPlaceId = owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object owner = this.inputPlaceId;
        switch (kind) {
            case 1:
                {
                    TripDto trip = (TripDto) first;
                    LocalDateTime time = (LocalDateTime) second;
                    Continuation completion = (Continuation) third;
                    ReservationLoadLambdaLibrary lambda = new ReservationLoadLambdaLibrary((ConnectionDetailViewModel) owner, completion, 1);
                    lambda.destination = trip;
                    lambda.input = time;
                    return lambda.invokeSuspend(unit);
                }
            case 2:
                {
                    CheckInEvent event = (CheckInEvent) first;
                    CheckInState state = (CheckInState) second;
                    Continuation completion = (Continuation) third;
                    ReservationLoadLambdaLibrary lambda = new ReservationLoadLambdaLibrary((EasyRideViewModel) owner, completion, 2);
                    lambda.destination = event;
                    lambda.input = state;
                    return lambda.invokeSuspend(unit);
                }
            // This covers kind 3 and any unlisted kind, and the new instance is always built with
            // kind 3. The body's result is discarded and unit is returned, so callers never see a
            // value from it.
            default:
                {
                    TripDto trip = (TripDto) first;
                    LocalDateTime time = (LocalDateTime) second;
                    Continuation completion = (Continuation) third;
                    ReservationLoadLambdaLibrary lambda = new ReservationLoadLambdaLibrary((MapDialogFragment) owner, completion, 3);
                    lambda.destination = trip;
                    lambda.input = time;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Every body passes result to throwOnFailure before doing its own work, and none of them
     * suspends.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String durationText = null;
        Object value = null;
        Object owner = this.inputPlaceId;
        switch (kind) {
            case 1:
                {
                    // The header, summary, departure, arrival and arrival dateTime must all be
                    // present, or this body throws. Only the duration is optional, and without it
                    // the duration text is null.
                    TripDto trip = (TripDto) this.destination;
                    LocalDateTime now = (LocalDateTime) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    boolean compactMode = ((ConnectionDetailViewModel) owner).compactMode;
                    TripHeaderDto header = trip.header;
                    TripSummaryDto summary = trip.summary;
                    DurationDto duration = summary.duration;
                    TripSummaryDepartureAnchorDto departure = summary.departure;
                    TripSummaryArrivalAnchorDto arrival = summary.arrival;
                    if (duration != null) {
                        durationText = duration.text;
                        value = durationText;
                    }
                    String headline = summary.headline;
                    String subline = summary.subline;
                    String dateDuration = header.dateDuration;
                    String departureTime = departure.time;
                    String departureDistance = departure.distance;
                    String arrivalTime = arrival.time;
                    ArrayList disruptions = CollectionsKt.toCollection(header.realtimeDisruptions, new ArrayList());
                    String departurePix = departure.transportDisruptionPix;
                    String arrivalPix = arrival.transportDisruptionPix;
                    AccessMode accessMode = header.accessMode;
                    ArrayList legs = trip.getLegs();
                    // Arrival counts as done only when it lies strictly before now; an arrival
                    // equal to now is not done.
                    boolean arrived = arrival.dateTime.isBefore(now);
                    OnDemandMode onDemandMode = (OnDemandMode) trip.onDemandModeLazy.getValue();
                    return new Trip(durationText, headline, subline, dateDuration, departureTime, departureDistance,
                            arrivalTime, disruptions, departurePix, arrivalPix, accessMode, legs, arrived, onDemandMode,
                            compactMode);
                }
            case 2:
                {
                    // This keeps the selected check-in event in line with the state. The result is
                    // the event to use, or null when there is none.
                    MutableStateFlow checkInFlow = ((EasyRideViewModel) owner).selectedEvent;
                    CheckInEvent current = (CheckInEvent) this.destination;
                    CheckInState state = (CheckInState) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // In a ready state, the current event is kept while it is still listed.
                    // Otherwise the stored selection is cleared, and the first listed event is
                    // returned without being written back.
                    if (state instanceof ReadyState) {
                        if (current != null) {
                            if (((ReadyState) state).events.contains(current)) {
                                return current;
                            }
                            checkInFlow.setValue(null);
                        }
                        value = (CheckInEvent) CollectionsKt.first(((ReadyState) state).events);
                    } else if (state instanceof SingleSelection) {
                        // A single selection returns its event and leaves the stored selection
                        // untouched.
                        value = ((SingleSelection) state).event;
                    } else {
                        // Every other state clears the stored selection and returns null.
                        checkInFlow.setValue(null);
                    }
                    return value;
                }
            // This redraws the route for the given trip and time on the fragment's map layer, then
            // returns unit.
            default:
                {
                    TripDto trip = (TripDto) this.destination;
                    LocalDateTime time = (LocalDateTime) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MapDialogFragment fragment = (MapDialogFragment) owner;
                    String tag = MapDialogFragment.TAG;
                    // The map layer is resolved through its lazy holder when first needed here.
                    JourneyRouteMapper mapper = (JourneyRouteMapper) fragment.mapLayerLazy.getValue();
                    mapper.refreshRoute(trip, time);
                    return Unit.INSTANCE;
                }
        }
    }
}

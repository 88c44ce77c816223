/*
 * Derives one result per call from a pair of inputs, one of them a boolean, with the calculation
 * chosen by kind: boolean checks (kinds 0, 1, 4, 5), a search request (2), a departure-time view
 * state (3), a ticket summation item list (6), a string resource id (7) and a filter/flag pair
 * (any other kind). Callers use a template instance through invoke. invoke copies the arguments
 * into a new instance's input and active fields and runs invokeSuspend on it at once with Unit.
 * invokeSuspend reads those fields back and computes its result without suspending, so the
 * returned object is the final value.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationPriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Instances play two roles: a template built with only a kind, and a per-call copy whose input and
 * active fields hold that call's arguments.
 */
public final class ConnectionFilterLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The boolean argument of a call; it is the second argument for most kinds but the first for
     * kinds 1 and 4.
     */
    public boolean active;
    /**
     * The non-boolean argument of a call, cast back in invokeSuspend to the type that invoke cast
     * it to for the same kind.
     */
    public Object input;
    // Selects which of the combined lambda bodies runs
    public final int kind;

    /**
     * invoke always passes an arity of 3; completion is the continuation handed to SuspendLambda.
     */
    public ConnectionFilterLambda(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    InternationalTravelcardModel model = (InternationalTravelcardModel) first;
                    // Unboxing the Boolean means a null second argument throws
                    // NullPointerException, and a wrongly typed argument throws ClassCastException
                    // in either cast.
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 0);
                    lambda.input = model;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
            case 1:
                {
                    // Kinds 1 and 4 take the flag first and the other value second, the reverse of
                    // the other kinds.
                    boolean flag = (Boolean) first;
                    String text = (String) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 1);
                    lambda.active = flag;
                    lambda.input = text;
                    return lambda.invokeSuspend(unit);
                }
            case 2:
                {
                    InputData data = (InputData) first;
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 2);
                    lambda.input = data;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
            case 3:
                {
                    ViewStateHolder holder = (ViewStateHolder) first;
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 3);
                    lambda.input = holder;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
            case 4:
                {
                    boolean flag = (Boolean) first;
                    EasyRideUserState userState = (EasyRideUserState) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 4);
                    lambda.active = flag;
                    lambda.input = userState;
                    return lambda.invokeSuspend(unit);
                }
            case 5:
                {
                    AvailabilityState availability = (AvailabilityState) first;
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 5);
                    lambda.input = availability;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
            case 6:
                {
                    TicketSummationModel model = (TicketSummationModel) first;
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 6);
                    lambda.input = model;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
            case 7:
                {
                    ConnectionDirection direction = (ConnectionDirection) first;
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 7);
                    lambda.input = direction;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
            // Any kind outside 0 to 7 ends up here, and the copy gets kind 8, so its invokeSuspend
            // also takes the default branch.
            default:
                {
                    PoiCategoryFilter filter = (PoiCategoryFilter) first;
                    boolean flag = (Boolean) second;
                    Continuation completion = (Continuation) third;
                    ConnectionFilterLambda lambda = new ConnectionFilterLambda(3, completion, 8);
                    lambda.input = filter;
                    lambda.active = flag;
                    return lambda.invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Instant departureTime = null;
        Object value = null;
        // matches stays false, so each "? true : matches" expression yields true or false and
        // nothing else.
        boolean matches = false;
        switch (kind) {
            case 0:
                {
                    InternationalTravelcardModel travelcard = (InternationalTravelcardModel) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Example: a non-null travelcard with active true gives true; a null
                    // travelcard or active false gives false.
                    return travelcard != null && active ? true : matches;
                }
            case 1:
                {
                    boolean active = this.active;
                    String text = (String) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // True only for non-empty text while the flag is off; empty text gives false
                    // whatever the flag, and null text throws NullPointerException.
                    return text.length() > 0 && !active ? true : matches;
                }
            case 2:
                {
                    InputData data = (InputData) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The result stays null unless data, its connection stops, the origin and the
                    // destination are all present.
                    if (data != null) {
                        InputForConnection stops = data.connectionStops;
                        if (stops != null) {
                            Place origin = stops.origin;
                            if (origin != null) {
                                Place destination = stops.destination;
                                if (destination != null) {
                                    String originName = origin.displayName;
                                    String destinationName = destination.displayName;
                                    // Only the two display names and the flag carry data into the
                                    // request; the remaining positions are passed as 0 or null.
                                    value = new SearchRequest(originName, destinationName, 0, 0, 0, null, null, null,
                                            active, null, null, null, null, null, 16096);
                                }
                            }
                        }
                    }
                    return value;
                }
            case 3:
                {
                    ViewStateHolder holder = (ViewStateHolder) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ViewState state = holder.state;
                    // Only an Error state, or Loading that follows an Error, yields a value; any
                    // other state returns null.
                    if (state instanceof ViewState.Error
                            || state instanceof ViewState.Loading && holder.previousState instanceof ViewState.Error) {
                        if (active) {
                            TripDto trip = (TripDto) holder.data;
                            // With no trip, departureTime stays null and the state below wraps
                            // null.
                            if (trip != null) {
                                departureTime = trip.departureTime;
                                value = departureTime;
                            }
                            value = new DepartureTimeState(departureTime);
                        } else {
                            // When the flag is off, the error case maps to the shared NoValueState
                            // instance instead of a departure time.
                            value = NoValueState.INSTANCE;
                        }
                    }
                    return value;
                }
            case 4:
                {
                    boolean active = this.active;
                    EasyRideUserState userState = (EasyRideUserState) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // True only when the flag is on and the user state is enabled; a null
                    // userState throws NullPointerException.
                    return active && userState.enabled ? true : matches;
                }
            case 5:
                {
                    AvailabilityState availability = (AvailabilityState) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Example: OFF, NOT_FOUND or PERMISSION_DENIED with the flag off gives true;
                    // the same states with the flag on, or any other state, give false.
                    return CollectionsKt.listOf(new AvailabilityState[]{AvailabilityState.OFF, AvailabilityState.NOT_FOUND,
                            AvailabilityState.PERMISSION_DENIED}).contains(availability) && !active ? true : matches;
                }
            case 6:
                {
                    TicketSummationModel summation = (TicketSummationModel) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Object items;
                    // A missing summation yields the shared empty list instead of a list holding
                    // only a summary item.
                    if (summation == null) {
                        items = EmptyListObject.INSTANCE;
                    } else {
                        // The list holds one TravelerItem per traveler detail, each carrying the
                        // same flag, followed by exactly one summary item; for example, two
                        // travelers give three items with the summary at index 2.
                        MutableListBuilder builder = CollectionsKt.createListBuilder();
                        ArrayList travelerDetails = summation.travelerDetails;
                        // Gets the initial capacity from the traveler list's size when it is a
                        // collection, otherwise 10.
                        int capacity = CollectionsKt.collectionSizeOrDefault(travelerDetails, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        for (TicketSummationTravelerDetailsModel details
                                : (ArrayList<TicketSummationTravelerDetailsModel>) travelerDetails) {
                            list.add(new TravelerItem(details, active));
                        }
                        builder.addAll(list);
                        TicketSummationPriceModel price = summation.price;
                        builder.add(new TicketSummationSummaryItem(price));
                        items = CollectionsKt.build(builder);
                    }
                    return items;
                }
            case 7:
                {
                    ConnectionDirection direction = (ConnectionDirection) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // With the flag off, the direction's own title is used; with it on, OUTBOUND
                    // gets the outward title and every other direction gets the return title.
                    int titleResId = !active ? direction.getTitleResId()
                            : direction == ConnectionDirection.OUTBOUND
                                    ? StringResourceIds2.europe_trips_alternative_connections_title_outwards
                                    : StringResourceIds2.europe_trips_alternative_connections_title_return;
                    return titleResId;
                }
            default:
                {
                    PoiCategoryFilter filter = (PoiCategoryFilter) this.input;
                    boolean active = this.active;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Pairs the filter with its boxed flag so both travel together as one value.
                    Boolean selected = active;
                    return new ValuePair(filter, selected);
                }
        }
    }
}

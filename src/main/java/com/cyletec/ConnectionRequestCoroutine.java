/*
 * Three-argument suspend lambda taking a connection direction and step input data, with two
 * behaviours picked by index. Index 0 turns the input into a SearchRequest for the outbound or
 * return leg, and index 1 returns the leg's connection, reversed for a return trip. invoke copies
 * the arguments into a fresh instance and runs its body at once; the body never suspends, so the
 * result comes back directly.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.time.LocalDate;
import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ConnectionRequestCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ConnectionDirection mode;
    /**
     * invoke writes mode and inputData on the fresh copy just before invokeSuspend reads them.
     */
    public InputData inputData;
    /**
     * Fixed per instance. invoke gives the copy 0 when this is 0, and 1 for any other value.
     */
    public final int index;

    public ConnectionRequestCoroutine(int arity, Continuation continuation, int index) {
        super(arity, continuation);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        ConnectionDirection connectionDirection = (ConnectionDirection) p1;
        InputData inputData = (InputData) p2;
        Continuation continuation = (Continuation) p3;
        switch (kind) {
            case 0: {
                // A new instance per call leaves this object's fields untouched, so one template
                // can serve many calls.
                ConnectionRequestCoroutine suspendFunction = new ConnectionRequestCoroutine(3, continuation, 0);
                suspendFunction.mode = connectionDirection;
                suspendFunction.inputData = inputData;
                return suspendFunction.invokeSuspend(unit);
            }
            default: {
                ConnectionRequestCoroutine suspendFunction2 = new ConnectionRequestCoroutine(3, continuation, 1);
                suspendFunction2.mode = connectionDirection;
                suspendFunction2.inputData = inputData;
                return suspendFunction2.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (index) {
            case 0: {
                ConnectionDirection connectionDirection = mode;
                InputData data = this.inputData;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value resumed with is a failure; otherwise that value is
                // ignored.
                ResultKt.throwOnFailure(obj);
                SearchRequest searchRequest = null;
                // With no input data, the result is null.
                if (data != null) {
                    ConnectionDirection connectionDirection2 = ConnectionDirection.RETURN;
                    InputForConnection inputForConnection = data.connection;
                    // For a return leg, origin and destination below are read from the reversed
                    // connection.
                    if (connectionDirection == connectionDirection2) {
                        inputForConnection = inputForConnection.reversed();
                    }
                    LocalDate localDate;
                    // An outbound leg uses the outbound date. A return leg uses the return date,
                    // or null when no return time is set.
                    if (connectionDirection != connectionDirection2) {
                        localDate = data.outboundDateTime.toLocalDate();
                    } else {
                        LocalDateTime returnDateTime = data.returnDateTime;
                        localDate = returnDateTime != null ? returnDateTime.toLocalDate() : null;
                    }
                    Place place = inputForConnection.origin;
                    // A missing origin or destination leaves the result null.
                    if (place != null) {
                        Place destination = inputForConnection.destination;
                        if (destination != null) {
                            TicketOfferTravelers ticketOfferTravelers = data.travelers;
                            // The traveler count is the number of additional travelers plus one,
                            // so two additional travelers give 3. With no traveler data it is 0.
                            searchRequest = new SearchRequest(place.id, destination.id,
                                    ticketOfferTravelers != null ? ticketOfferTravelers.additionalTravelers.size() + 1 : 0,
                                    data.searchOption, data.searchSetting, localDate, null, null, false, null, null,
                                    null, null, null, 16320);
                        }
                    }
                }
                return searchRequest;
            }
            default: {
                ConnectionDirection connectionDirection3 = mode;
                InputData inputData2 = this.inputData;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // This branch reads inputData without a null check, so callers must pass non-null
                // input.
                return connectionDirection3 != ConnectionDirection.RETURN ? inputData2.connection
                        : inputData2.connection.reversed();
            }
        }
    }
}

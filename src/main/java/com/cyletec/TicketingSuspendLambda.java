/*
 * Suspend lambda that turns trip input into a SearchRequest for a connection search. invoke
 * creates a fresh variant-0 instance, stores the input and the outbound and return connection data
 * on it, and runs invokeSuspend directly. Because the body never suspends, the SearchRequest comes
 * back as the call's result, or null when the stops are incomplete. Any variant other than 0
 * throws IllegalStateException in both methods.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Backs the three-argument suspend lambda of TicketPurchaseViewModel.inputAndConnections (variant 0).
 * data, extra and context hold the first, second and third arguments, in that order. Variants
 * 1-10 are in TicketingSuspendLambdaLibrary, out of the build.
 */
public final class TicketingSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Object data;
    public Object extra;
    public final int variant;
    public Object context;

    /**
     * arity is handed to SuspendLambda; invoke passes 4, the three arguments plus the
     * continuation.
     */
    public TicketingSuspendLambda(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        List emptyList = EmptyList.INSTANCE;
        boolean falseResult = false;
        switch (variant) {
            case 0: {
                InputData inputData = (InputData) this.data;
                ConnectionData from = (ConnectionData) this.extra;
                ConnectionData returnConnection = (ConnectionData) this.context;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Each missing link, from the input to its stops to the departure and destination,
                // ends the block with null rather than a request, so callers must accept null.
                if (inputData == null) {
                    return null;
                }
                InputForConnection connectionStops = inputData.getConnectionStops();
                if (connectionStops == null) {
                    return null;
                }
                Place departure = connectionStops.getDeparture();
                if (departure == null) {
                    return null;
                }
                Place arrival = connectionStops.getDestination();
                if (arrival == null) {
                    return null;
                }
                TicketOfferTravelers travelers;
                // The traveler count is the other travelers plus one, so two others give 3, and it
                // is 0 without a travelers object. The return flag is true only when return
                // connection data is given. The mask 15904 is bits 5 and 9 to 13, exactly the six
                // null arguments, which take their defaults.
                return new SearchRequest(departure.displayName, arrival.displayName, (travelers = inputData.getTravelers()) != null ? travelers.getOthers().size() + 1 : 0, inputData.getDogs(), inputData.getBikes(), null, from != null ? from.getTravelDay() : null, returnConnection != null ? returnConnection.getTravelDay() : null, returnConnection != null, null, null, null, null, null, 15904);
            }
            default:
                throw new IllegalStateException("TicketingSuspendLambda variant " + variant + " is in TicketingSuspendLambdaLibrary, out of the build");
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                InputData inputData = (InputData) first;
                ConnectionData connectionData = (ConnectionData) second;
                ConnectionData connectionData2 = (ConnectionData) third;
                Continuation continuation = (Continuation) fourth;
                // A new instance per call keeps the argument fields of concurrent calls apart.
                TicketingSuspendLambda lambda = new TicketingSuspendLambda(4, continuation, 0);
                lambda.data = inputData;
                lambda.extra = connectionData;
                lambda.context = connectionData2;
                return lambda.invokeSuspend(unit);
            }
            default:
                throw new IllegalStateException("TicketingSuspendLambda variant " + variant + " is in TicketingSuspendLambdaLibrary, out of the build");
        }
    }
}

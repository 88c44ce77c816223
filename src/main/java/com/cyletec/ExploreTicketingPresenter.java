/*
 * Ticket-purchase view model for the explore scenario, with its scenario fixed to EXPLORE. It
 * reuses the base class's input-and-connections flow as its trip offer source, and it refuses to
 * load offers per trip type. Connections come in through setConnections, which starts
 * TicketTripLoader2 on a background IO coroutine and returns at once. Return-journey state held by
 * the base class is exposed through two getters.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ExploreTicketingPresenter extends TicketPurchaseViewModel {

    public final PaymentRequest ticketing;
    public final kotlinx.coroutines.flow.Flow tripOffersFlow;
    public final Map tripOffersByType;
    public final Scenario scenario;

    public ExploreTicketingPresenter(
            PaymentRequest ticketing,
            ApiClient apiClient,
            Cache preferences,
            Analytics appPreferences,
            ProductType productType,
            String intentName,
            Context context,
            androidx.lifecycle.SavedStateHandle savedState) {
        super(apiClient, preferences, appPreferences, productType, intentName, context, savedState);
        this.ticketing = ticketing;
        // The header's search request (another version combined stateHolder and attachmentsState
        // through TripOffersCombiner, none of which stands): the base's input + connections request.
        this.tripOffersFlow = this.inputAndConnections;
        // Each trip direction gets its own state flow, starting as null until something writes to
        // it. The map holds exactly these two keys, so a lookup for any other direction returns
        // null.
        TicketTripType outwards = TicketTripType.OUTWARDS;
        TicketTripType backwards = TicketTripType.BACKWARDS;
        MutableStateFlow nullable = StateFlowKt.MutableStateFlow(null);
        MutableStateFlow nullable2 =
                StateFlowKt.MutableStateFlow(null);
        Pair entry2 = new Pair(outwards, nullable);
        Pair entry3 = new Pair(backwards, nullable2);
        Pair[] arr = new Pair[] {entry2, entry3};
        this.tripOffersByType = MapsKt.mapOf(arr);
        this.scenario = Scenario.EXPLORE;
    }

    @Override
    public final Scenario getScenario() {
        return this.scenario;
    }

    @Override
    public final void onTripTypeChanged(TicketTripType tripType) {
        // Offers are never fetched per direction here, so every call fails with
        // IllegalStateException once the non-null check has passed.
        Intrinsics.checkNotNullParameter(tripType, "tripType");
        throw new IllegalStateException("Won't load trip offers for explore here");
    }

    @Override
    public final void setConnections(List outwards, List backwards) {
        Intrinsics.checkNotNullParameter(outwards, "outwards");
        // The loader runs on the shared AppScopes scope with the IO dispatcher, and the caller
        // does not wait for it. Only outwards is checked for null, so backwards may be null.
        kotlinx.coroutines.CoroutineScope context = AppScopes.scope;
        CoroutineDispatcher fallback = Dispatchers.getIO();
        TicketTripLoader2 block = new TicketTripLoader2(this, outwards, backwards, null);
        BuildersKt.launch(context, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    /**
     * Hands out the base class's mutable return-journey flag, so callers can write it as well as
     * read it.
     */
    public final MutableStateFlow getHasConnectionState() {
        return this.mutableHasReturnJourney;
    }

    /**
     * Read-only return-journey state from the base class.
     */
    public final StateFlow getProcessFlow() {
        return this.hasReturnJourney;
    }
}

/*
 * Presenter state for international ticket bookings, built on ExploreTicketingPresenter with the
 * international product type. It reports a guest flow whenever any stored reservation detail needs
 * a selection and never enables return trips. On each accepted input it clears the per-direction
 * offer view states, then rebuilds one offer loader per travel direction in tripSelections.
 */
package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class InternationalTicketingState extends ExploreTicketingPresenter {
    public final LinkedHashMap tripSelections = new LinkedHashMap<>();

    public InternationalTicketingState(PaymentRequest authService, ApiClient apiClient, Cache cache, Analytics errorReporter, String dirtyFlag, Context context, androidx.lifecycle.SavedStateHandle savedStateHandle) {
        super(authService, apiClient, cache, errorReporter, ProductType.INTERNATIONAL, dirtyFlag, context, savedStateHandle);
        Objects.requireNonNull(authService);
        Objects.requireNonNull(apiClient);
        Objects.requireNonNull(cache);
        Objects.requireNonNull(errorReporter);
        Objects.requireNonNull(dirtyFlag);
        Objects.requireNonNull(context);
    }

    @Override
    public final boolean isGuestFlow() {
        // Reservation details are copied into a list first; the method returns true at the first
        // detail that needs a selection, and false when none does, including when the map is
        // empty.
        ArrayList reservations = CollectionsKt.toCollection((Iterable) reservationDetails.values(), new ArrayList());
        if (!reservations.isEmpty()) {
            for (Object obj : reservations) {
                if (((ReservationDetail) obj).hasSelectionRequired()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isReturnTripEnabled() {
        return false;
    }

    @Override
    public final boolean setInputData(InputData inputData) {
        // Input rejected by the parent leaves tripSelections and the view states untouched.
        boolean valid = super.setInputData(inputData);
        if (!valid) {
            return false;
        }

        // Every direction's offer view state is reset before the selections (one connection
        // search per direction, createOfferLoader) are rebuilt.
        for (MutableStateFlow liveData : (Collection<MutableStateFlow>) mutableTripOfferViewStates.values()) {
            liveData.setValue(null);
        }
        // Insertion order in the LinkedHashMap keeps OUTWARDS before BACKWARDS; an input without a
        // return date yields a single entry.
        LinkedHashMap map = tripSelections;
        map.clear();
        map.put(TicketTripType.OUTWARDS, createOfferLoader(TicketTripType.OUTWARDS));
        if (inputData.getReturnDateTime() != null) {
            map.put(TicketTripType.BACKWARDS,
                    createOfferLoader(TicketTripType.BACKWARDS));
        }
        return true;
    }
}

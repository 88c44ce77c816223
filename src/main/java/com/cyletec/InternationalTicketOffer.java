package com.cyletec;
import androidx.lifecycle.SavedStateHandle;


import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Ticket options model for the international flow. It prices nothing, allows no purchase and loads
 * no offers itself: it shows the catalogue of the leg's chosen connection.
 */
public final class InternationalTicketOffer extends TicketOffersViewModel {
    public TicketOfferTravelers travelers;
    public final String title;
    /** The start of the day after the travel day, so the whole travel day is covered; null without a date. */
    public final LocalDateTime travelDayEnd;

    public InternationalTicketOffer(TravelClass travelClass, TicketTripType ticketTripType, TravelerDatabase travelerDatabase, TicketRepository ticketRepository, ApiClient apiClient, Cache cache, Analytics analytics, AppPreferences appPreferences, LocalDate localDate, TicketOfferTravelers ticketOfferTravelers, String title, Scenario scenario, SavedStateHandle savedStateStore) {
        super(OfferType.International.INSTANCE, travelClass, ticketTripType, null, localDate, travelerDatabase, ticketRepository, apiClient, cache, analytics, appPreferences, ProductType.INTERNATIONAL, scenario, savedStateStore);
        this.travelers = ticketOfferTravelers;
        this.title = title;
        this.travelDayEnd = localDate == null ? null : localDate.atStartOfDay().plusDays(1L);
    }

    @Override
    public final TicketOfferTravelGroupDto getTravelGroup() {
        // Always throws; nothing in this flow may ask for a travel group.
        throw new UnsupportedOperationException("this should not be used in internation flow");
    }

    /**
     * The offers come with the chosen connection (the route offers' catalogue, which the flow's
     * view model keeps: TicketPurchaseViewModel.storeCatalogue); nothing is loaded here.
     */
    @Override
    public final Object fetchOffers(boolean focusFirstSelection, Continuation continuation) {
        if (offerCatalogue != null) {
            getCatalogueLoadingState().setValue(Boolean.FALSE);
            getCatalogueState().setValue(offerCatalogue);
            updateSelection();
        }
        return Unit.INSTANCE;
    }

    /** The catalogue of the leg's chosen connection, shown by fetchOffers (null: no offers). */
    public TicketCatalogueDto offerCatalogue;

    /**
     * The purchase info is the payment method stored for the international scope. It runs from the
     * base initializer, so it reads the base's cache (settingsProvider), not a field of this class.
     */
    @Override
    public final Object fetchPurchaseInfo(Continuation continuation) {
        setPaymentMethodInfo(getSettingsProvider().getPaymentMethod(ProductType.INTERNATIONAL));
        return Unit.INSTANCE;
    }

    /** The travelers come with the flow's input; there is nothing to load. */
    @Override
    public final Object loadTravelers(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /** The international flow reserves in its own step (InternationalReservationFragment), not here. */
    @Override
    public final void updateSelectedReservationItems(ArrayList<NationalPlaceSelections> items) {
    }

    /** Dog and bike counts have no international offer; a null traveler keeps the current ones. */
    @Override
    public final void setTravelers(TicketOfferTravelers newTraveler, Integer newDogCount, Integer newBikeCount) {
        if (newTraveler != null) {
            this.travelers = newTraveler;
        }
    }

    @Override
    public final TicketSelection selectDefaultSelection(TicketCatalogueFilteredDto ticketCatalogueFiltered) {
        // Always the empty selection, whatever the catalogue holds.
        return TicketSelection.Companion.getEMPTY();
    }

    @Override
    public final boolean isPurchaseAllowed() {
        return false;
    }

    @Override
    public final String getPassengerName() {
        return this.title;
    }

    @Override
    public final TrackingScreen getTrackingScreen() {
        // Any trip type other than OUTWARDS gets the return-trip screen name.
        if (getTripType() == TicketTripType.OUTWARDS) {
            return new TrackingScreen("Hinfahrt Billettoptionen", false, null, null, null, 30);
        }
        return new TrackingScreen("Rückfahrt Billettoptionen", false, null, null, null, 30);
    }

    @Override
    public final TicketOfferTravelers getTravelersForTracking() {
        return this.travelers;
    }
}

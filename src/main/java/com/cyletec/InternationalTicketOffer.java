package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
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
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Ticket options model for the international flow. It prices nothing, allows no purchase and loads
 * no offers itself.
 */
public final class InternationalTicketOffer extends TicketOffersViewModel {
    public final OfferLoader offerLoader;
    public final TicketOfferTravelers travelers;
    public final String title;

    public InternationalTicketOffer(TravelClass travelClass, TicketTripType ticketTripType, OfferLoader loader, TicketRepository ticketRepository, ApiClient apiClient, SessionCache sessionCache, TrackingService trackingService, AppPreferences appPreferences, LocalDate localDate, TicketOfferTravelers ticketOfferTravelers, String title, Scenario scenario, SavedStateHandle savedStateStore) {
        LocalDateTime localDateTimeAtStartOfDay;
        OfferType.International international = OfferType.International.INSTANCE;
        ProductType productType = ProductType.INTERNATIONAL;
        super(international, travelClass, ticketTripType, null, null, loader, ticketRepository, apiClient, sessionCache, trackingService, appPreferences, productType, scenario, savedStateStore);
        this.offerLoader = loader;
        this.travelers = ticketOfferTravelers;
        this.title = title;
        // Holds the start of the day after localDate, so the whole travel day is covered. A null
        // date leaves the field null.
        this.travelDayEnd = (localDate == null || (localDateTimeAtStartOfDay = localDate.atStartOfDay().plusDays(1L)) == null) ? null : localDateTimeAtStartOfDay;
    }

    @Override
    public final PriceSummary createPriceSummary(TicketSelection ticketSelection) {
        // This flow has no price summary; callers get null.
        return null;
    }

    @Override
    public final TicketOptionGroupState createOptionGroupState(TicketOptionGroup ticketOptionGroup) {
        return new TicketOptionGroupState(ticketOptionGroup, true, false, 46);
    }

    @Override
    public final TicketOfferTravelGroupDto getTravelGroup() {
        // Always throws; nothing in this flow may ask for a travel group.
        throw new UnsupportedOperationException("this should not be used in internation flow");
    }

    @Override
    public final Object fetchOffers(boolean refresh, FetchContinuation continuation) {
        // Returns Unit at once, so fetching never suspends and changes nothing.
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchPurchaseInfo(Continuation block) {
        // Loads purchase info with the logged-in flag passed as false.
        return this.offerLoader.setLoggedIn(false, block);
    }

    @Override
    public final TicketSelection selectDefaultSelection(TicketCatalogueFilteredDto ticketCatalogueFiltered) {
        Parcelable.Creator<TicketSelection> creator = TicketSelection.CREATOR;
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
    public final TicketOfferTravelers getTravelers() {
        return this.travelers;
    }
}

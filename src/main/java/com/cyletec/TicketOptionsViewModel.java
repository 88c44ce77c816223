package com.cyletec;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.SavedStateHandle;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOfferViewModel;

import java.time.LocalDate;
import java.util.UUID;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.List;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData;

public final class TicketOptionsViewModel extends TicketOfferViewModel {
    public static final int VERSION = 0;
    public final OfferType offerType;
    public final AccountManager accountManager;
    public final TicketConfigRepository priceCalculator;
    public final Cache preferences;
    public final MutableStateFlow headerDataFlow;
    public final String purchaseSessionId;
    public final boolean canPurchase;
    public final StateFlow headerData;
    public final SharedFlow catalogueFlow;
    public final MutableStateFlow hintVisibility;
    public final MutableStateFlow pendingError;
    public final Flow errorFlow;
    /**
     * The places that the backend reported as no longer available, kept for the place adjustment
     * dialog (set by the purchase error handling of TicketOffersFragment2).
     */
    public List placesToAdjust;
    /**
     * Set when the offers must be loaded again before purchasing, after a purchase or offer error.
     */
    public boolean reloadRequired;

    public TicketOptionsViewModel(OfferType offerType, TravelClass travelClass, TicketTripType ticketTripType, LocalDate date, AccountManager accountManager, TravelerDatabase travelerDatabase, TicketRepository ticketRepository, ApiClient backendServiceClient, TicketConfigRepository priceCalculator, Cache appPreferences2, Analytics appPreferences3, SwissPassManager swissPassManager, AppPreferences appPreferences, Context context, SavedStateHandle savedStateHandle) {
        super(offerType, travelClass, ticketTripType, null, date, accountManager, travelerDatabase, ticketRepository, backendServiceClient, appPreferences2, new ch.sbb.mobile.android.vnext.main.plan.ticketing.NetworkStatus(context), appPreferences3, swissPassManager, appPreferences, ProductType.DEFAULT, Scenario.TIMETABLE, savedStateHandle);
        boolean shouldDisplayBuyHintForLocalDate = true;
        offerType.getClass();
        accountManager.getClass();
        swissPassManager.getClass();
        appPreferences.getClass();
        context.getClass();
        this.offerType = offerType;
        this.accountManager = accountManager;
        this.priceCalculator = priceCalculator;
        this.preferences = appPreferences2;
        this.headerDataFlow = StateFlowKt.MutableStateFlow(null);
        // A saved purchase session id is reused, so the same session continues after the state is
        // restored. A new random UUID is made only when none was saved.
        String str = this.stateBundle.getString("STATE_KEY_PURCHASE_SESSION_ID");
        if (str == null) {
            str = UUID.randomUUID().toString();
            str.getClass();
        }
        this.purchaseSessionId = str;
        // Always true for this model.
        this.canPurchase = true;
        this.headerData = FlowKt.stateIn(pqf.c(this.headerDataFlow, this.catalogue, this.currentSelection, this.ticketVariant, this.pendingResult, this.travelClassState, this.tripTypeState, new TicketHeaderBuilder(null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        this.catalogueFlow = FlowKt.shareIn(FlowKt.combine(this.travelersHolder.travelers, this.offerState, this.variantState, new SelectionCombiner(4, null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), 1);
        // The buy hint shows only while the stored counter is above 0 (2 when unset). Today must
        // also fall inside the fixed window below.
        if (appPreferences2.prefs.getInt("KEY_NUMBER_OF_SHOW_BUY_TICKET_HINT", 2) > 0) {
            LocalDate ofYearDay = LocalDate.of(2024, 12, 2);
            LocalDate ofYearDay2 = LocalDate.of(2024, 12, 16);
            ofYearDay2.getClass();
            ofYearDay.getClass();
            LocalDate now = LocalDate.now();
            now.getClass();
            // Both window ends are inclusive. The check uses the device's local date.
            if (now.compareTo(ofYearDay) < 0 || now.compareTo(ofYearDay2) > 0) {
                shouldDisplayBuyHintForLocalDate = false;
            }
        } else {
            shouldDisplayBuyHintForLocalDate = false;
        }
        this.hintVisibility = StateFlowKt.MutableStateFlow(Boolean.valueOf(shouldDisplayBuyHintForLocalDate));
        this.pendingError = StateFlowKt.MutableStateFlow(null);
        this.errorFlow = FlowKt.combine(this.errorMessage, this.pendingError, this.travelersHolder.status, this.messageState, new ErrorCombiner(5, null));
        // Started once at construction, on the view model's scope.
        xqf.d(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new CoroutineTaskRunner(this, context, null, 15), 2);
    }

    @Override
    public final String getPurchaseSessionId() {
        return this.purchaseSessionId;
    }

    @Override
    public final za3 getSelectionFlow() {
        return this.catalogueFlow;
    }

    @Override
    public final za3 getErrorFlow() {
        return this.errorFlow;
    }

    @Override
    public final TrackingScreen getTrackingScreen() {
        return new TrackingScreen("Billettoptionen", false, null, null, null, 30);
    }

    @Override
    public final MutableStateFlow getTripInfoVisibility() {
        return this.hintVisibility;
    }

    @Override
    public final boolean isPurchaseAllowed() {
        return this.canPurchase;
    }

    public final PurchaseInfo createPurchaseInfo(Context context) {
        // Returns null and logs a failure when header data has not been computed yet.
        TicketOptionsHeaderData ticketHeaderData = (TicketOptionsHeaderData) this.headerData.a.getValue();
        if (ticketHeaderData == null) {
            Logger2.checkFailed("header data must be initialized");
            return null;
        }
        TicketVariantDto selectedVariant = getSelectedVariant();

        TicketCatalogueFilteredDto filteredCatalogue = (TicketCatalogueFilteredDto) this.catalogue.a.getValue();
        TicketGroupDto group;
        TicketDetailsDto ticketDetails;
        // With no catalogue, or no group for the current selection's key, this logs and returns
        // null.
        if (filteredCatalogue == null) {
            group = null;
        } else {
            group = filteredCatalogue.findGroup(((TicketSelection) this.currentSelection.a.getValue()).getGroupKey());
        }
        if (group == null) {
            Logger2.requireFailed("Required value was null.");
            return null;
        } else {
            final String title = group.title;
            // The first two PurchaseInfo arguments are built by the same call and get the same
            // title.
            final String title2 = ticketHeaderData.buildTitle(context);
            final String title3 = ticketHeaderData.buildTitle(context);
            final String subLine = ticketHeaderData.getSubLine(context);
            ticketDetails = selectedVariant.ticketDetails;
            // The group's title goes in the seventh slot. The travel class is passed as a string
            // resource.
            return new PurchaseInfo(title2, title3, subLine, ticketDetails.subtitle, null, null, title, ticketDetails.travelClass.getStringRes(), null, null, null);
        }
    }

    @Override
    public final void onContextAttached(Context context) {
        updateTravelers((TicketOfferTravelers) this.travelersHolder.travelers.a.getValue(), null, null);
    }

    public final TicketVariantDto selectedVariant() {
        return getSelectedVariant();
    }

    public final TicketOfferTravelGroupDto travelGroup() {
        return getTravelGroup();
    }

    public final ArrayList placeSelections() {
        return buildSelections();
    }

    public final ArrayList getPlaceSelections() {
        return buildSelections();
    }

    public final PurchaseProcessReferenceData createPurchaseReference() {
        return buildPurchaseData();
    }

    public final PurchaseProcessReferenceData getReferenceData() {
        return buildPurchaseData();
    }

    public final TicketTripType tripType() {
        return getTripType();
    }
}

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
import kotlin.Triple;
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
        // The base's restored bundle (SAVED_STATE_PROVIDER_TICKET_OFFERS) is private to it: read here.
        android.os.Bundle stateBundle = (android.os.Bundle) savedStateHandle.get("SAVED_STATE_PROVIDER_TICKET_OFFERS");
        String str = stateBundle != null ? stateBundle.getString("STATE_KEY_PURCHASE_SESSION_ID") : null;
        if (str == null) {
            str = UUID.randomUUID().toString();
            str.getClass();
        }
        this.purchaseSessionId = str;
        // Always true for this model.
        this.canPurchase = true;
        // The header is built from seven inputs; Java reaches kotlinx's combine for up to five, so
        // the last three come in as one Triple.
        TicketHeaderBuilder headerBuilder = new TicketHeaderBuilder(null);
        Flow headerOptions = FlowKt.combine(getPendingResult(), getTravelClassState(), getTripTypeState(), (pending, travelClassUi, tripTypeUi, continuation) -> new Triple(pending, travelClassUi, tripTypeUi));
        this.headerData = FlowKt.stateIn(FlowKt.combine(this.headerDataFlow, getCatalogueFiltered(), getCurrentSelection(), getTicketVariant(), headerOptions, (header, catalogue, selection, variant, options, continuation) -> headerBuilder.invoke(header, catalogue, selection, variant, ((Triple) options).getFirst(), ((Triple) options).getSecond(), ((Triple) options).getThird(), continuation)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
        // The selection flow of the other version (travelers, offer and variant through
        // SelectionCombiner, which stands nowhere) is left out: the base's selectionFlow serves.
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
        // The base's error first, else the header's pending hint or error (OfferHeaderUpdater sets
        // pendingError); ErrorCombiner and the other version's message holders stand nowhere.
        this.errorFlow = FlowKt.combine(getErrorState(), this.pendingError, (error, pending, continuation) -> error != null ? error : pending);
        // Started once at construction, on the view model's scope.
        xqf.d(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), null, new CoroutineTaskRunner(this, context, null, 15), 2);
    }

    public final String getPurchaseSessionId() {
        return this.purchaseSessionId;
    }

    /** The base names the purchase session id passengerName (the offer requests send it). */
    @Override
    public final String getPassengerName() {
        return this.purchaseSessionId;
    }

    /**
     * The payment method stored for this product type, as InternationalTicketOffer reads it. It runs
     * from the base initializer, so it reads the base's cache, not a field of this class. No
     * purchase info list stands in this version (TicketOfferSuspendLambda kind 1 stops on null).
     */
    @Override
    public final Object fetchPurchaseInfo(kotlin.coroutines.Continuation continuation) {
        setPaymentMethodInfo(getSettingsProvider().getPaymentMethod(ProductType.DEFAULT));
        return null;
    }

    @Override
    public final Flow getErrorFlow() {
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
        TicketOptionsHeaderData ticketHeaderData = (TicketOptionsHeaderData) this.headerData.getValue();
        if (ticketHeaderData == null) {
            Logger2.checkFailed("header data must be initialized");
            return null;
        }
        TicketVariantDto selectedVariant = getSelectedVariant();

        TicketCatalogueFilteredDto filteredCatalogue = getFilteredCatalogue();
        TicketGroupDto group;
        TicketDetailsDto ticketDetails;
        // With no catalogue, or no group for the current selection's key, this logs and returns
        // null.
        if (filteredCatalogue == null) {
            group = null;
        } else {
            group = filteredCatalogue.findGroup(getCurrentSelection().getValue().getGroupKey());
        }
        if (group == null) {
            Logger2.requireFailed("Required value was null.");
            return null;
        } else {
            final String title = group.getTitle();
            // The first two PurchaseInfo arguments are built by the same call and get the same
            // title.
            final String title2 = ticketHeaderData.buildTitle(context);
            final String title3 = ticketHeaderData.buildTitle(context);
            final String subLine = ticketHeaderData.getSubLine(context);
            ticketDetails = selectedVariant.getTicketDetails();
            // The group's title goes in the seventh slot. The travel class is passed as a string
            // resource.
            return new PurchaseInfo(title2, title3, subLine, ticketDetails.getSubtitle(), null, null, title, ticketDetails.getTravelClass().getStringRes(), null, null, null);
        }
    }

    @Override
    public final void onContextAttached(Context context) {
        onTravelersUpdated(getTravelersHolder().getTravelers().getValue(), null, null);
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

/*
 * Keeps the state of a ticket purchase that can cover an outbound and a return leg, and rebuilds
 * it after recreation from a Bundle held in the SavedStateHandle. The constructor restores each
 * field from that Bundle when it is present and otherwise falls back to a default, such as a fresh
 * UUID, the TRAVELLERS step or null. It then registers a StateBundleSaver under the same key, and
 * saveState writes the same keys back. Per-leg data sits in maps keyed OUTWARDS and BACKWARDS that
 * are built with both keys: connection data and offer view states are held as flows, while offers
 * and reservation details are nullable values. Input data comes first in the flow, since
 * setInputData clears offers and details while requireInputData and createOfferLoader expect it to
 * be set.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.channels.BufferOverflow;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;

public abstract class TicketPurchaseViewModel extends ViewModel {
    public boolean isCatalogueRetained;
    public final ApiClient ticketRepository;
    public final Cache featureManager;
    public final Analytics analyticsTrackingHelper;
    public final ProductType resourceProvider;
    /**
     * Bundle restored from the handle, and null on a first start. Every restored field below reads
     * from it and falls back to a default when it or its key is absent.
     */
    public final Bundle savedState;
    /**
     * Restored from the Bundle when it was saved, so a recreated purchase keeps its session id; a
     * new UUID is used only when nothing was saved. createOfferLoader passes it to each
     * ConnectionSearchViewModel.
     */
    public final String purchaseSessionId;
    public final MutableStateFlow mutableFlowStep;
    public final StateFlow flowStep;
    public final MutableStateFlow mutableStepFlag;
    public final StateFlow stepFlag;
    public final MutableStateFlow mutableInputData;
    public final MutableStateFlow mutableEvents;
    public final StateFlow events;
    public final MutableStateFlow mutableHasReturnJourney;
    public final StateFlow hasReturnJourney;
    public final MutableStateFlow mutableAllowedPaymentMethods;
    public final StateFlow allowedPaymentMethods;
    public String gpid;
    public CreditCardInformation guestCreditCardInformation;
    /**
     * Two-entry map from trip type to a MutableStateFlow of that leg's offer view state.
     * storeCatalogue and clearTicketOffer reset a leg's value to null, and saveState stores both
     * current values.
     */
    public final Map mutableTripOfferViewStates;
    public final Map tripOfferViewStates;
    public final String trackingId;
    public TrackingScreen purchaseScreen;
    /**
     * Trip type to a MutableStateFlow of the chosen connection. setConnectionData replaces a
     * value, and these flows feed outboundConnectionData and inputAndConnections.
     */
    public final Map connectionData;
    public final StateFlow outboundConnectionData;
    /**
     * Emits whenever the input data, the outbound connection or the return connection changes,
     * with FlowKt.combine applying a TicketingSuspendLambda to the three values. combine waits for
     * a first value from each flow, which StateFlows provide at once, nulls included.
     */
    public final kotlinx.coroutines.flow.Flow inputAndConnections;
    /**
     * Either the restored list of ReservationData or a new empty list, so it is never null.
     * saveState writes it back as a parcelable array list.
     */
    public final ArrayList reservationData;
    public final String catalogueFileName;
    /**
     * Selected offer per leg. Both keys stay present, and a null value means no offer is chosen
     * for that leg.
     */
    public final LinkedHashMap selectedTicketOffers;
    /**
     * Reservation detail per leg. applyTrip fills it, and setInputData resets both values to null.
     */
    public final LinkedHashMap reservationDetails;
    /** The catalogue of each leg's chosen connection (storeCatalogue). */
    public final java.util.EnumMap<TicketTripType, TicketCatalogueDto> catalogues = new java.util.EnumMap<>(TicketTripType.class);
    public String guestEmail;
    public String guestFirstName;
    public String guestLastName;
    public LocalDate guestBirthDate;

    public TicketPurchaseViewModel(ApiClient ticketRepository, Cache featureManager, Analytics analyticsTrackingHelper, ProductType resourceProvider, String cataloguePrefix, Context context, SavedStateHandle savedStateHandle) {
        super();
        this.ticketRepository = ticketRepository;
        this.featureManager = featureManager;
        this.analyticsTrackingHelper = analyticsTrackingHelper;
        this.resourceProvider = resourceProvider;
        this.savedState = (Bundle) savedStateHandle.get("SAVED_STATE_INTERNATIONAL");
        String sessionId;
        // The assignment inside the condition runs only when the Bundle exists. A missing Bundle
        // or key yields a new random UUID, which saveState then stores so that later restores
        // reuse it.
        if (savedState == null || (sessionId = savedState.getString("KEY_PURCHASE_SESSION_ID")) == null) {
            sessionId = UUID.randomUUID().toString();
        }
        this.purchaseSessionId = sessionId;
        ConnectionDirection step;
        // API 33 and above uses the class-checked getSerializable overload, and older versions use
        // the untyped one. On either path a null result sets the step to TRAVELLERS.
        if (savedState == null || (step = (ConnectionDirection) (Build.VERSION.SDK_INT >= 33
                ? savedState.getSerializable("KEY_PROCESS_FLOW_STEP", ConnectionDirection.class)
                : savedState.getSerializable("KEY_PROCESS_FLOW_STEP"))) == null) {
            step = ConnectionDirection.TRAVELLERS;
        }
        this.mutableFlowStep = StateFlowKt.MutableStateFlow(step);
        this.flowStep = FlowKt.asStateFlow(mutableFlowStep);
        this.mutableStepFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.stepFlag = FlowKt.asStateFlow(mutableStepFlag);
        // Null when nothing was saved. Until setInputData supplies a value, requireInputData and
        // createOfferLoader report through Logger2.fail and return null.
        this.mutableInputData = StateFlowKt.MutableStateFlow(savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_INPUT_DATA", InputData.class) : null);
        this.mutableEvents = StateFlowKt.MutableStateFlow(null);
        this.events = FlowKt.asStateFlow(mutableEvents);
        InputData inputData = (InputData) mutableInputData.getValue();
        // True only when restored input data has a return date and time. With no saved input the
        // flag starts false.
        this.mutableHasReturnJourney = StateFlowKt.MutableStateFlow((inputData != null ? inputData.getReturnDateTime() : null) != null);
        this.hasReturnJourney = FlowKt.asStateFlow(mutableHasReturnJourney);
        AllowedPaymentMethodsPerRole restoredPaymentMethods;
        // The loaded state of the allowed payment methods is a DepartureTableState (CachedOutcome),
        // as CheckoutResultListener and TotalPriceFragment read it.
        DepartureTableState loadedPaymentMethods;
        if (savedState != null && (restoredPaymentMethods = BundleCompat.getParcelable(savedState,
                "KEY_ALLOWED_GUEST_PAYMENT_METHODS", AllowedPaymentMethodsPerRole.class)) != null) {
            loadedPaymentMethods = new CachedOutcome(restoredPaymentMethods);
        } else {
            loadedPaymentMethods = null;
        }
        this.mutableAllowedPaymentMethods = StateFlowKt.MutableStateFlow(loadedPaymentMethods);
        this.allowedPaymentMethods = FlowKt.asStateFlow(mutableAllowedPaymentMethods);
        this.gpid = savedState != null ? savedState.getString("KEY_GPID") : null;
        this.guestCreditCardInformation = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_GUEST_CREDIT_CARD_INFORMATION",
                CreditCardInformation.class) : null;
        TicketTripType outwards = TicketTripType.OUTWARDS;
        MutableStateFlow outboundViewState = StateFlowKt.MutableStateFlow(savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_OUTBOUND_TRIP_OFFER_VIEW_STATE", ViewState.class) : null);
        Pair outboundViewStateEntry = new Pair(outwards, outboundViewState);
        TicketTripType backwards = TicketTripType.BACKWARDS;
        ViewState returnViewState = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_RETURN_TRIP_OFFER_VIEW_STATE", ViewState.class) : null;
        Pair[] viewStateEntries = new Pair[2];
        viewStateEntries[0] = outboundViewStateEntry;
        MutableStateFlow returnViewStateValue = StateFlowKt.MutableStateFlow(returnViewState);
        viewStateEntries[1] = new Pair(backwards, returnViewStateValue);
        // Both flows are created here, so MapsKt.getValue, which throws NoSuchElementException for
        // an absent key, finds an entry for either trip type. State changes go through the flow
        // values, not through the map.
        this.mutableTripOfferViewStates = MapsKt.mapOf(viewStateEntries);
        this.tripOfferViewStates = mutableTripOfferViewStates;
        String restoredTrackingId;
        if (savedState == null || (restoredTrackingId = savedState.getString("KEY_ATI_TRACKING_ID")) == null) {
            restoredTrackingId = UUID.randomUUID().toString();
        }
        this.trackingId = restoredTrackingId;
        TrackingScreen screen;
        if (savedState == null || (screen = BundleCompat.getParcelable(savedState, "KEY_ATI_PURCHASE_SCREEN",
                TrackingScreen.class)) == null) {
            // Default tracking screen, used only when none was saved. purchaseScreen is not final,
            // so saveState stores whatever value it holds at that time.
            screen = new TrackingScreen("Kauf bestätigen", false, null, null, null, 30);
        }
        this.purchaseScreen = screen;
        MutableStateFlow outboundConnection = StateFlowKt.MutableStateFlow(savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_OUTBOUND_CONNECTION_DATA", ConnectionData.class) : null);
        Pair outboundConnectionEntry = new Pair(outwards, outboundConnection);
        ConnectionData returnConnection = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_RETURN_CONNECTION_DATA", ConnectionData.class) : null;
        Pair[] connectionEntries = new Pair[2];
        connectionEntries[0] = outboundConnectionEntry;
        MutableStateFlow returnConnectionValue = StateFlowKt.MutableStateFlow(returnConnection);
        connectionEntries[1] = new Pair(backwards, returnConnectionValue);
        this.connectionData = MapsKt.mapOf(connectionEntries);
        MutableStateFlow outboundConnectionFlow = (MutableStateFlow) MapsKt.getValue(connectionData, outwards);
        // Read-only view of the outbound connection flow only; the return connection is reached
        // through connectionData.
        this.outboundConnectionData = FlowKt.asStateFlow(outboundConnectionFlow);
        // The other version's step and input/return-journey flows (flowStepTransform, mappedFlowStep,
        // inputAndStep, inputAndReturnJourney over FlowStepTransform / InputStepCombiner /
        // InputReturnCombiner) are left out: their combiners stand nowhere and nothing reads them.
        this.inputAndConnections = FlowKt.combine(mutableInputData, (kotlinx.coroutines.flow.Flow) MapsKt.getValue(connectionData, outwards),
                (kotlinx.coroutines.flow.Flow) MapsKt.getValue(connectionData, backwards), new TicketingSuspendLambda(4, null, 0));
        ArrayList restoredReservations = null;
        if (savedState != null) {
            ArrayList parcelableArrayList;
            if (Build.VERSION.SDK_INT >= 33) {
                parcelableArrayList = savedState.getParcelableArrayList("KEY_RESERVATION_DATA", ReservationData.class);
            } else {
                parcelableArrayList = savedState.getParcelableArrayList("KEY_RESERVATION_DATA");
            }
            if (parcelableArrayList != null) {
                // Copied into a new ArrayList, so this list is separate from the one held by the
                // Bundle. A missing list leaves restoredReservations null, and an empty list is
                // used below.
                restoredReservations = new ArrayList<>(parcelableArrayList);
            }
        }
        this.reservationData = restoredReservations != null ? restoredReservations : new ArrayList<>();
        // For a prefix "int" the name is "ipv_ticketcatalogue_int.json". Purchases with the same
        // prefix share one file name. The catalogue file cache itself (catalogueCache /
        // catalogueFile over CacheInitializer, CatalogueCache and its entry writer/remover, which
        // stand nowhere) is left out: nothing reads the cached catalogues back.
        this.catalogueFileName = "ipv_ticketcatalogue_" + cataloguePrefix + ".json";
        TicketVariantDto outboundOffer = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_SELECTED_TICKET_OFFER_OUTBOUND", TicketVariantDto.class)
                : null;
        Pair outboundOfferEntry = new Pair(outwards, outboundOffer);
        TicketVariantDto returnOffer = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_SELECTED_TICKET_OFFER_RETURN", TicketVariantDto.class)
                : null;
        // linkedMapOf keeps insertion order, so values() yields the outbound offer before the
        // return offer. Both keys are inserted even when their restored offer is null.
        this.selectedTicketOffers = MapsKt.linkedMapOf(outboundOfferEntry, new Pair(backwards, returnOffer));
        ReservationDetail outboundDetail = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_RESERVATION_DETAIL_OUTBOUND", ReservationDetail.class)
                : null;
        Pair outboundDetailEntry = new Pair(outwards, outboundDetail);
        ReservationDetail returnDetail = savedState != null
                ? BundleCompat.getParcelable(savedState, "KEY_RESERVATION_DETAIL_RETURN", ReservationDetail.class)
                : null;
        // Same layout as selectedTicketOffers: both keys are present, and values stay null until a
        // detail is restored or set by applyTrip.
        this.reservationDetails = MapsKt.linkedMapOf(outboundDetailEntry, new Pair(backwards, returnDetail));
        this.guestEmail = savedState != null ? savedState.getString("KEY_GUEST_EMAIL") : null;
        this.guestFirstName = savedState != null ? savedState.getString("KEY_GUEST_FIRST_NAME") : null;
        this.guestLastName = savedState != null ? savedState.getString("KEY_GUEST_LAST_NAME") : null;
        // Read with the untyped getSerializable on every API level and cast to LocalDate, matching
        // the Serializable value that saveState writes.
        this.guestBirthDate = savedState != null ? (LocalDate) savedState.getSerializable("KEY_GUEST_BIRTH_DATE") : null;
        // Registers the saver under the same key read at the top of the constructor, so the Bundle
        // it supplies is what a recreated instance reads back.
        savedStateHandle.setSavedStateProvider("SAVED_STATE_INTERNATIONAL", new StateBundleSaver(this, 4));
    }

    public final BigDecimal getTotalPrice() {
        ConnectionDirection step = (ConnectionDirection) flowStep.getValue();
        int ordinal = step.ordinal();
        LinkedHashMap selectedTicketOffers = this.selectedTicketOffers;
        BigDecimal amount;
        // Cases match enum ordinals, so reordering the ConnectionDirection constants changes which
        // step is priced which way. Every ordinal other than 2 and 3 yields zero.
        switch (ordinal) {
            case 2:
                {
                    // Only the outbound offer is priced at this step
                    TicketTripType type = TicketTripType.OUTWARDS;
                    Object offer = selectedTicketOffers.get(type);
                    // At ordinal 2 a missing outbound offer is reported through Logger2.fail, and
                    // null is returned instead of an amount.
                    if (offer != null) {
                        amount = ((TicketVariantDto) offer).getPrice().getAmount();
                        break;
                    }
                    Logger2.fail("Required value was null.");
                    return null;
                }
            case 3:
                {
                    // Sums every non-null offer in outbound-then-return order. Offers of 30.00 and
                    // 25.50 give 55.50, an outbound offer alone gives its own price, and no offers
                    // give 0.
                    ArrayList offers = (ArrayList) CollectionsKt.filterNotNull((Iterable) selectedTicketOffers.values());
                    amount = BigDecimal.valueOf(0L);
                    for (TicketVariantDto dto : (ArrayList<TicketVariantDto>) offers) {
                        amount = amount.add(dto.getPrice().getAmount());
                    }
                    break;
                }
            default:
                amount = BigDecimal.ZERO;
                break;
        }
        return amount;
    }

    /**
     * Returns the non-null offers, outbound first, in a new list; with no selection the list is
     * empty.
     */
    public final ArrayList getSelectedTicketOffers() {
        return (ArrayList) CollectionsKt.filterNotNull((Iterable) selectedTicketOffers.values());
    }

    /**
     * Builds a new profile from the four guest fields on each call; setGuestProfile does the
     * reverse.
     */
    public GuestProfile getGuestProfile() {
        return new GuestProfile(guestFirstName, guestLastName, guestBirthDate, guestEmail);
    }

    public final ArrayList getVariantIds() {
        ArrayList offers = (ArrayList) CollectionsKt.filterNotNull((Iterable) selectedTicketOffers.values());
        // Sized to the number of non-null offers, because collectionSizeOrDefault returns a
        // collection's size and uses 10 only for other iterables.
        ArrayList variantIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offers, 10));
        for (TicketVariantDto dto : (ArrayList<TicketVariantDto>) offers) {
            // The variant's id is its matching key (what a TicketSelection's variant key names).
            String variantId = dto.getMatchingKey();
            if (variantId != null) {
                variantIds.add(variantId);
                continue;
            }
            Logger2.fail("Required value was null.");
            // A single offer without a matching key makes the whole result null after
            // Logger2.fail, rather than returning a shorter list.
            return null;
        }
        return variantIds;
    }

    public abstract Scenario getScenario();

    public abstract boolean isGuestFlow();

    // isGuestPurchasePossible, which nothing calls, stands in TicketPurchaseViewModelLibrary (its two guest flags stand in no version).

    public abstract void onTripTypeChanged(TicketTripType tripType);

    public abstract boolean isReturnTripEnabled();

    /**
     * Writes the same keys the constructor reads. The per-leg reads use MapsKt.getValue, which
     * throws for an absent key, so this relies on each map still holding both OUTWARDS and
     * BACKWARDS. Null values are written as null entries and restore as null.
     */
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INPUT_DATA", (Parcelable) mutableInputData.getValue());
        TicketTripType outwards = TicketTripType.OUTWARDS;
        Map connectionData = this.connectionData;
        bundle.putParcelable("KEY_OUTBOUND_CONNECTION_DATA", (Parcelable) ((MutableStateFlow) MapsKt.getValue(connectionData, outwards)).getValue());
        TicketTripType backwards = TicketTripType.BACKWARDS;
        bundle.putParcelable("KEY_RETURN_CONNECTION_DATA", (Parcelable) ((MutableStateFlow) MapsKt.getValue(connectionData, backwards)).getValue());
        bundle.putString("KEY_PURCHASE_SESSION_ID", purchaseSessionId);
        bundle.putSerializable("KEY_PROCESS_FLOW_STEP", (Serializable) flowStep.getValue());
        LinkedHashMap selectedTicketOffers = this.selectedTicketOffers;
        bundle.putParcelable("KEY_SELECTED_TICKET_OFFER_OUTBOUND", (Parcelable) MapsKt.getValue(selectedTicketOffers, outwards));
        bundle.putParcelable("KEY_SELECTED_TICKET_OFFER_RETURN", (Parcelable) MapsKt.getValue(selectedTicketOffers, backwards));
        LinkedHashMap reservationDetails = this.reservationDetails;
        bundle.putParcelable("KEY_RESERVATION_DETAIL_OUTBOUND", (Parcelable) MapsKt.getValue(reservationDetails, outwards));
        bundle.putParcelable("KEY_RESERVATION_DETAIL_RETURN", (Parcelable) MapsKt.getValue(reservationDetails, backwards));
        ArrayList reservations = reservationData;
        bundle.putParcelableArrayList("KEY_RESERVATION_DATA", reservations);
        bundle.putString("KEY_GUEST_EMAIL", guestEmail);
        bundle.putString("KEY_GUEST_FIRST_NAME", guestFirstName);
        bundle.putString("KEY_GUEST_LAST_NAME", guestLastName);
        // The LocalDate is stored as a Serializable, and the constructor casts it back from
        // getSerializable.
        bundle.putSerializable("KEY_GUEST_BIRTH_DATE", guestBirthDate);
        Map viewStates = tripOfferViewStates;
        bundle.putParcelable("KEY_OUTBOUND_TRIP_OFFER_VIEW_STATE", (Parcelable) ((MutableStateFlow) MapsKt.getValue(viewStates, outwards)).getValue());
        bundle.putParcelable("KEY_RETURN_TRIP_OFFER_VIEW_STATE", (Parcelable) ((MutableStateFlow) MapsKt.getValue(viewStates, backwards)).getValue());
        bundle.putString("KEY_ATI_TRACKING_ID", trackingId);
        bundle.putParcelable("KEY_ATI_PURCHASE_SCREEN", purchaseScreen);
        bundle.putString("KEY_GPID", gpid);
        bundle.putParcelable("KEY_GUEST_CREDIT_CARD_INFORMATION", guestCreditCardInformation);
        // Only the data is saved. The constructor wraps it again in a CachedOutcome.
        DepartureTableState paymentMethodsState = (DepartureTableState) allowedPaymentMethods.getValue();
        // Null while the methods are not yet loaded, so a restored instance starts with a null
        // flow and loadAllowedPaymentMethods loads them again.
        bundle.putParcelable("KEY_ALLOWED_GUEST_PAYMENT_METHODS",
                paymentMethodsState != null ? (AllowedPaymentMethodsPerRole) paymentMethodsState.dataOrNull() : null);
        return bundle;
    }

    /**
     * Returns the input data, or null after Logger2.fail when none has been set or restored.
     */
    public final InputData requireInputData() {
        Object value = mutableInputData.getValue();
        if (value != null) {
            return (InputData) value;
        }
        Logger2.fail("Required value was null.");
        return null;
    }

    public abstract void setConnections(List<TripDto> list, List<TripDto> list2);

    /**
     * Copies all four fields from the profile; a null profile throws NullPointerException on the
     * first field access.
     */
    public void setGuestProfile(GuestProfile profile) {
        guestEmail = profile.email;
        guestFirstName = profile.firstName;
        guestLastName = profile.lastName;
        guestBirthDate = profile.birthDate;
    }

    public boolean setInputData(InputData newData) {
        MutableStateFlow inputData = mutableInputData;
        // Intrinsics.areEqual compares with null handled, so equal data, or null when the value is
        // already null, returns false and keeps the selected offers and details.
        if (Intrinsics.areEqual(inputData.getValue(), newData)) {
            return false;
        }
        inputData.setValue(newData);
        // New input invalidates every selected offer and reservation detail
        LinkedHashMap selectedTicketOffers = this.selectedTicketOffers;
        // Putting a value for an existing key is not a structural change to the LinkedHashMap, so
        // setting values to null while iterating keySet does not throw
        // ConcurrentModificationException, and both keys remain for saveState. Connection data,
        // catalogues and reservationData are left unchanged.
        for (TicketTripType type : (Set<TicketTripType>) selectedTicketOffers.keySet()) {
            selectedTicketOffers.put(type, null);
        }
        LinkedHashMap reservationDetails = this.reservationDetails;
        for (TicketTripType type : (Set<TicketTripType>) reservationDetails.keySet()) {
            reservationDetails.put(type, null);
        }
        return true;
    }

    /**
     * Counterpart of storeCatalogue: drops that direction's catalogue and clears its offer view
     * state (the catalogue file cache entry it also dropped is left out with the cache, see the
     * constructor).
     */
    public final void clearTicketOffer(TicketTripType tripType) {
        // Removing a trip type that has no stored catalogue does nothing, and the view state is
        // reset either way.
        catalogues.remove(tripType);
        ((MutableStateFlow) MapsKt.getValue(mutableTripOfferViewStates, tripType)).setValue(null);
    }

    /**
     * Stores the reservation detail of the trip chosen for this direction; saveState writes it back.
     */
    public final void applyTrip(TicketTripType tripType, ReservationDetail reservationDetail) {
        // Overwrites any earlier detail for the leg, and a null detail clears it.
        reservationDetails.put(tripType, reservationDetail);
    }

    /**
     * Only the step is stored by saveState; the flag flow starts as false after recreation,
     * whatever value was passed here.
     */
    public final void setFlowStep(ConnectionDirection step, boolean flag) {
        MutableStateFlow mutableFlowStep = this.mutableFlowStep;
        mutableFlowStep.setValue(step);
        StringUtils.setFlag(flag, mutableStepFlag, null);
    }

    /**
     * Builds a ConnectionSearchViewModel for one leg from this view model's repository, feature
     * manager, analytics helper, session id and current input data. Without input data it reports
     * through Logger2.fail and returns null.
     */
    public final ConnectionSearchViewModel createOfferLoader(TicketTripType tripType) {
        // viewModelScope is cancelled when this view model is cleared, so any work the loader
        // starts in it ends with this purchase.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        Object value = mutableInputData.getValue();
        if (value != null) {
            InputData inputData = (InputData) value;
            return new ConnectionSearchViewModel(scope, ticketRepository, featureManager, analyticsTrackingHelper, tripType, purchaseSessionId, inputData);
        }
        Logger2.fail("InputData should already have been set or restored by the process");
        return null;
    }

    public final void setConnectionData(TicketTripType tripType, ConnectionData data) {
        ((MutableStateFlow) MapsKt.getValue(connectionData, tripType)).setValue(data);
    }

    /**
     * Loads the allowed guest payment methods. A value restored from saveState, or set by an
     * earlier load, makes the call return at once.
     */
    public final void loadAllowedPaymentMethods(Context context) {
        if (allowedPaymentMethods.getValue() != null) {
            return;
        }
        // The load runs on the IO dispatcher inside viewModelScope and publishes its result
        // through mutableAllowedPaymentMethods as a CachedOutcome.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // AllowedPaymentMethodsLoader stands nowhere: the guest payment method types are the ones the
        // last sync stored (SyncCoroutine.syncGuestPaymentMethods -> Analytics.getGuestPaymentMethods),
        // private methods only, as GuestPurchaseProcessViewModel builds its allowed methods.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            List guestMethods = analyticsTrackingHelper.getGuestPaymentMethods();
            // A null list from getGuestPaymentMethods becomes an empty list, and the second list
            // passed to AllowedPaymentMethodsPerRole is empty here.
            mutableAllowedPaymentMethods.setValue(new CachedOutcome(new AllowedPaymentMethodsPerRole(
                    guestMethods != null ? guestMethods : CollectionsKt.emptyList(), CollectionsKt.emptyList())));
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Records the catalogue and the gpid for a leg, replacing any earlier catalogue for that leg,
     * and resets the leg's offer view state to null.
     */
    public final void storeCatalogue(TicketTripType tripType, TicketCatalogueDto catalogue, String gpid) {
        // Both legs share one gpid, so the last storeCatalogue call sets the value that saveState
        // writes under KEY_GPID.
        this.gpid = gpid;
        // Kept in memory for the leg's offers (StepByStepTicketingFragment reads it); the catalogue
        // file cache it also went to is left out (see the constructor).
        catalogues.put(tripType, catalogue);
        ((MutableStateFlow) MapsKt.getValue(mutableTripOfferViewStates, tripType)).setValue(null);
    }

    /** The catalogue stored for the leg of this trip type, null before its connection is chosen. */
    public final TicketCatalogueDto getCatalogue(TicketTripType tripType) {
        return catalogues.get(tripType);
    }

    /**
     * The catalogue file was deleted here unless isCatalogueRetained was set; the file cache is left
     * out (see the constructor), so nothing is left to delete.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
    }
}

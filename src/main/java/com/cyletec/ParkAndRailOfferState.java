/*
 * Mutable holder for a park-and-rail offer purchase. It keeps the prebook response, the chosen
 * parking facility, the selected items, purchase and number-plate details, the payment selection,
 * coupons and progress flags. Two MutableStateFlows start at null: one untyped, and one for the
 * selected payment method. The two list fields start as Kotlin's shared empty list rather than
 * null. getOffer and setOffer read and write parkingFacility.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto;
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ParkAndRailOfferState {
    public PrebookParkingResponseDto prebookResponse;
    public ParkingFacilityDto parkingFacility;
    /**
     * Starts empty, never null. Assign a new list rather than adding to this one, because Kotlin's
     * shared EmptyList is read-only.
     */
    public List selectedItems;
    public PurchaseInfo purchaseInfo;
    public NumberPlateModel numberPlate;
    public boolean isSubmitted;
    public String reference;
    public String shortCode;
    public boolean isProcessing;
    public ParkAndRailOfferViewModel.TimeRangePricingUiState timeRangePricing;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow<SelectedPaymentMethod> selectedPaymentMethod = StateFlowKt.MutableStateFlow(null);
    public String originalOfferProcessId;
    public String purchaseSessionId;
    public boolean allowDuplicateTickets;
    public List<String> coupons = EmptyList.INSTANCE;
    public boolean enforce3dSecure;

    public ParkAndRailOfferState() {
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedItems = EmptyList.INSTANCE;
    }

    public ParkingFacilityDto getOffer() {
        return parkingFacility;
    }

    public void setOffer(ParkingFacilityDto offer) {
        this.parkingFacility = offer;
    }
}

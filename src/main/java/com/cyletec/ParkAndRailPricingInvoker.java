/*
 * Function2 that takes a Composer and an Integer and runs one of two composables with the captured
 * values. Kind 0 calls content on the owner; any other kind casts the values and calls
 * TimeRangePricingSection. Both return Unit.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailOfferViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model.ParkingFacilityPricing;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParkAndRailPricingInvoker implements Function2 {
    public final int kind;
    public final Object facilityPricing;
    public final int flags;
    /**
     * Holds the TimeRangeOptions in the default branch.
     */
    public final Object config;
    public final Object owner;
    public final Object statusMessage;
    public final Object subtitleText;
    /**
     * Holds the TimeRangeClickHandler in the default branch.
     */
    public final Object ticketProduct;
    public final Object titleText;

    /**
     * Arguments map in this order: owner, facilityPricing, statusMessage, titleText, subtitleText,
     * config, ticketProduct, then flags and kind, which differs from the field order.
     */
    public ParkAndRailPricingInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.facilityPricing = obj2;
        this.statusMessage = obj3;
        this.titleText = obj4;
        this.subtitleText = obj5;
        this.config = obj6;
        this.ticketProduct = obj7;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Both branches first cast the second argument to Integer and call getClass, which
            // throws for null or a non-Integer but reads no value.
            case 0:
                ((Integer) obj2).getClass();
                // Bit 0 is set after updateChangedFlags here, but before it in the other branch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                ((Function2) this.owner).content(this.facilityPricing, this.statusMessage, this.titleText, this.subtitleText, this.config, this.ticketProduct, (Composer) obj, changedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here; each cast throws ClassCastException if the
            // captured value has another type.
            default:
                ((Integer) obj2).getClass();
                ParkAndRailOfferViewModel.TimeRangePricingUiState parkAndRailOfferViewModel$TimeRangePricingUiState = (ParkAndRailOfferViewModel.TimeRangePricingUiState) this.owner;
                ParkingFacilityPricing parkingFacilityPricing = (ParkingFacilityPricing) this.facilityPricing;
                StatusMessageDto statusMessageDto = (StatusMessageDto) this.statusMessage;
                String str = (String) this.titleText;
                String str2 = (String) this.subtitleText;
                TimeRangeOptions timeRangeOptions = (TimeRangeOptions) this.config;
                TimeRangeClickHandler timeRangeClickHandler = (TimeRangeClickHandler) this.ticketProduct;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TimeRangePricingSections.TimeRangePricingSection(parkAndRailOfferViewModel$TimeRangePricingUiState, parkingFacilityPricing, statusMessageDto, str, str2, timeRangeOptions, timeRangeClickHandler, (Composer) obj, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

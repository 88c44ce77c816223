/*
 * Holds the state of one ticket purchase flow and restores it from a saved Bundle by fixed keys.
 * Most values fall back to null, false or an empty list when their key is absent. Reference data,
 * travel class, trip type and travel group are checked with containsKey: a present key with a null
 * value calls Logger2.fail and returns, so every field after that point keeps its previous value.
 * The payment method is published through a MutableStateFlow so observers see the restored choice.
 */
package com.cyletec;
import kotlin.collections.CollectionsKt;

import androidx.core.os.BundleCompat;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PurchaseSavedState {
    public boolean allowDuplicateTickets;
    public boolean enforce3DSecure;
    public boolean fromSummation;
    public PurchaseInfo purchaseInfo;
    public PurchaseProcessReferenceData referenceData;
    public boolean validFromNowTicket;
    public boolean validFromNowWithoutDurationCheck;
    /**
     * Starts empty (null); restore pushes the saved choice into it instead of replacing the flow
     * object.
     */
    public final MutableStateFlow paymentMethod = StateFlowKt.MutableStateFlow(null);
    /**
     * Defaults to an empty list rather than null, and restore keeps it that way.
     */
    public List coupons = CollectionsKt.emptyList();
    public String originalOfferProcessId = null;
    public String purchaseSessionId = null;
    public TravelClass travelClass = null;
    public TicketTripType tripType = null;
    public TicketVariantDto ticketVariant = null;
    public ArrayList placeSelections = null;
    public ArrayList noPlaceSelectedReservations = null;
    public TicketOfferTravelGroupDto travelGroup = null;

    public final void restore(Bundle bundle) {
        ArrayList parcelableArrayList;
        Parcelable parcelableCompat = BundleCompat.getParcelable(bundle, "KEY_PAYMENT_METHOD", SelectedPaymentMethod.class);
        // Set even when the key is absent, which clears any earlier selection to null.
        this.paymentMethod.setValue(parcelableCompat);
        this.purchaseInfo = BundleCompat.getParcelable(bundle, "KEY_PURCHASE_INFO", PurchaseInfo.class);
        this.originalOfferProcessId = bundle.getString("KEY_ORIGINAL_OFFER_PROCESS_ID", null);
        this.purchaseSessionId = bundle.getString("KEY_PURCHASE_SESSION_ID", null);
        // An absent key keeps the current reference data. A present key with a null value stops
        // restore here; for example, travelClass, tripType and coupons are then left untouched.
        if (bundle.containsKey("KEY_REFERENCE")) {
            Parcelable parcelableCompat2 = BundleCompat.getParcelable(bundle, "KEY_REFERENCE", PurchaseProcessReferenceData.class);
            if (parcelableCompat2 == null) {
                Logger2.fail("Required value was null.");
                return;
            }
            this.referenceData = (PurchaseProcessReferenceData) parcelableCompat2;
        }
        if (bundle.containsKey("KEY_TRAVEL_CLASS")) {
            Parcelable parcelableCompat3 = BundleCompat.getParcelable(bundle, "KEY_TRAVEL_CLASS", TravelClass.class);
            if (parcelableCompat3 == null) {
                Logger2.fail("Required value was null.");
                return;
            }
            this.travelClass = (TravelClass) parcelableCompat3;
        }
        // Booleans read as false when their key is missing.
        this.allowDuplicateTickets = bundle.getBoolean("KEY_ALLOW_DUPLICATE_TICKETS", false);
        this.validFromNowWithoutDurationCheck = bundle.getBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK", false);
        if (bundle.containsKey("KEY_TRIP_TYPE")) {
            Serializable serializable;
            // The typed getSerializable overload exists from API 33; older devices use the untyped
            // call and a cast, which throws ClassCastException if the stored value has another
            // type.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = bundle.getSerializable("KEY_TRIP_TYPE", TicketTripType.class);
            } else {
                serializable = (TicketTripType) bundle.getSerializable("KEY_TRIP_TYPE");
            }
            if (serializable == null) {
                Logger2.fail("Required value was null.");
                return;
            }
            this.tripType = (TicketTripType) serializable;
        }
        this.ticketVariant = BundleCompat.getParcelable(bundle, "KEY_TICKET_VARIANT", TicketVariantDto.class);
        // The typed list lookup exists from API 33; older devices use the untyped overload.
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableArrayList = bundle.getParcelableArrayList("KEY_PLACE_SELECTIONS", NationalPlaceSelections.class);
        } else {
            parcelableArrayList = bundle.getParcelableArrayList("KEY_PLACE_SELECTIONS");
        }
        // Stays null when the key is absent, unlike coupons, which get an empty default.
        this.placeSelections = parcelableArrayList;
        this.noPlaceSelectedReservations = bundle.getStringArrayList("KEY_NO_PLACE_SELECTED_RESERVATIONS");
        if (bundle.containsKey("KEY_TRAVEL_GROUP")) {
            Parcelable parcelableCompat4 = BundleCompat.getParcelable(bundle, "KEY_TRAVEL_GROUP", TicketOfferTravelGroupDto.class);
            if (parcelableCompat4 == null) {
                Logger2.fail("Required value was null.");
                return;
            }
            this.travelGroup = (TicketOfferTravelGroupDto) parcelableCompat4;
        }
        ArrayList stringArrayList2 = bundle.getStringArrayList("KEY_COUPONS");
        List list = stringArrayList2;
        // A missing coupon list becomes an empty list, so a completed restore never leaves coupons
        // null.
        if (stringArrayList2 == null) {
            list = CollectionsKt.emptyList();
        }
        this.coupons = list;
        this.fromSummation = bundle.getBoolean("KEY_FROM_SUMMATION", false);
        this.validFromNowTicket = bundle.getBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET", false);
        this.enforce3DSecure = bundle.getBoolean("KEY_ENFORCE_3D_SECURE", false);
    }
}

/*
 * Holds the state of a ticket purchase flow and moves it to and from a Bundle. snapshot writes
 * each field under a KEY_ string, and restoreFromBundle, also reached through restore, reads the
 * same keys back. Optional parcelables and the trip type are written only when non-null. On
 * restore an absent key leaves the field unchanged, while a key that is present but null logs an
 * illegal state and stops the restore. Other values are overwritten on each restore, with null,
 * false or an empty list when their keys are missing.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.CreditCardInformation;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.GuestUserData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseArguments {
public PurchaseInfo purchaseInfo;
public PurchaseProcessReferenceData referenceData;
public TravelClass travelClass;
public PaymentMethodRegistrationInfoDto paymentMethodRegistrationInfo;
public TicketTripType tripType;
public TicketVariantDto ticketVariant;
public ArrayList placeSelections;
public TicketOfferTravelGroupDto travelGroup;
public boolean fromSummation;
public boolean requestValidFromNowWithoutDurationCheck;
public boolean requestValidFromNowTicket;

public String purchaseSessionId;
public CreditCardInformation creditCardInformation;
public GuestUserData guestUserData;
/**
 * Never null after restoreFromBundle, because a missing list becomes EmptyList.INSTANCE.
 */
public List coupons;

public String originalOfferProcessId;

public PaymentMethodType paymentMethodType;

// Fails when the guest user data was never restored.
public final GuestUserData getGuestUserData() {
GuestUserData value = this.guestUserData;
if (value == null) {
Intrinsics.throwUninitializedPropertyAccessException("guestUserData");
// throwUninitializedPropertyAccessException always throws; the throw null only ends the branch for
// the compiler.
throw null;
}
return value;
}

public final void restoreFromBundle(Bundle bundle) {
// These reads have no guard: a missing key sets the field to null and overwrites the value it held
// before.
purchaseInfo = BundleCompat.getParcelable(bundle, "KEY_PURCHASE_INFO", PurchaseInfo.class);
originalOfferProcessId = bundle.getString("KEY_ORIGINAL_OFFER_PROCESS_ID", null);
purchaseSessionId = bundle.getString("KEY_PURCHASE_SESSION_ID", null);

// Guarded pattern, repeated below. An absent key keeps the current field. A key mapped to null
// logs and returns at once, so every field read after it keeps its old value; for example, a null
// KEY_REFERENCE leaves travelClass, guestUserData, coupons and the rest unchanged.
if (bundle.containsKey("KEY_REFERENCE")) {
PurchaseProcessReferenceData value = BundleCompat.getParcelable(
bundle,
"KEY_REFERENCE",
PurchaseProcessReferenceData.class);
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
referenceData = value;
}

if (bundle.containsKey("KEY_TRAVEL_CLASS")) {
TravelClass value = BundleCompat.getParcelable(bundle, "KEY_TRAVEL_CLASS", TravelClass.class);
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
travelClass = value;
}

// Booleans read as false when their key is missing.
requestValidFromNowWithoutDurationCheck = bundle.getBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK", false);

if (bundle.containsKey("KEY_GUEST_USER")) {
GuestUserData value = BundleCompat.getParcelable(
bundle,
"KEY_GUEST_USER",
GuestUserData.class);
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
guestUserData = value;
}

if (bundle.containsKey("KEY_PAYMENT_METHODS")) {
PaymentMethodRegistrationInfoDto value = BundleCompat.getParcelable(bundle, "KEY_PAYMENT_METHODS", PaymentMethodRegistrationInfoDto.class);
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
paymentMethodRegistrationInfo = value;
}

if (bundle.containsKey("KEY_TRIP_TYPE")) {
TicketTripType value;
// API 33 added the typed getSerializable; older releases use the untyped call and a cast.
if (Build.VERSION.SDK_INT >= 33) {
 value = bundle.getSerializable("KEY_TRIP_TYPE", TicketTripType.class);
} else {
 value = (TicketTripType) bundle.getSerializable("KEY_TRIP_TYPE");
}
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
tripType = value;
}

if (bundle.containsKey("KEY_TICKET_VARIANT")) {
TicketVariantDto value = BundleCompat.getParcelable(bundle, "KEY_TICKET_VARIANT", TicketVariantDto.class);
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
ticketVariant = value;
}

// No guard here: a missing key leaves placeSelections null.
placeSelections = Build.VERSION.SDK_INT >= 33 ? bundle.getParcelableArrayList("KEY_PLACE_SELECTIONS", NationalPlaceSelections.class) : bundle.getParcelableArrayList("KEY_PLACE_SELECTIONS");

if (bundle.containsKey("KEY_TRAVEL_GROUP")) {
TicketOfferTravelGroupDto value = BundleCompat.getParcelable(bundle, "KEY_TRAVEL_GROUP", TicketOfferTravelGroupDto.class);
if (value == null) {
Logger2.illegalState("Required value was null.");
return;
}
travelGroup = value;
}

// getStringArrayList returns null for a missing key, which becomes an empty list.
List couponIds = bundle.getStringArrayList("KEY_COUPONS");
coupons = couponIds == null ? EmptyList.INSTANCE : couponIds;

fromSummation = bundle.getBoolean("KEY_FROM_SUMMATION", false);

// Like purchaseInfo, a missing key gives a null payment method type and null card information.
paymentMethodType = (Build.VERSION.SDK_INT >= 33 ? bundle.getSerializable("KEY_PAYMENT_METHOD_TYPE", PaymentMethodType.class) : (PaymentMethodType) bundle.getSerializable("KEY_PAYMENT_METHOD_TYPE"));
creditCardInformation = BundleCompat.getParcelable(bundle, "KEY_CREDIT_CARD_INFORMATION", CreditCardInformation.class);

requestValidFromNowTicket = bundle.getBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET", false);
}

/**
 * Neither written by snapshot nor read on restore, so its value does not survive a save and
 * restore.
 */
public String atiProcessId;

/**
 * Also left out of the bundle round trip.
 */
private boolean requiresConfirmation;

public final boolean getRequiresConfirmation() {
return requiresConfirmation;
}

public final void setRequiresConfirmation(boolean requiresConfirmation) {
this.requiresConfirmation = requiresConfirmation;
}

public final PaymentMethodRegistrationInfoDto getRegistrationInfo() {
return paymentMethodRegistrationInfo;
}

public final void setRegistrationInfo(PaymentMethodRegistrationInfoDto registrationInfo) {
this.paymentMethodRegistrationInfo = registrationInfo;
}

public final void saveGuestUserData(GuestUserData guestUserData) {
this.guestUserData = guestUserData;
}

// A purchase is a guest purchase once the guest's data is stored.
public final boolean isGuest() {
return guestUserData != null;
}

/**
 * Same as restoreFromBundle; both names run the same steps.
 */
public final void restore(Bundle bundle) {
restoreFromBundle(bundle);
}

/**
 * Writes the fields under the keys restoreFromBundle reads.
 */
public final Bundle snapshot() {
Bundle bundle = new Bundle();
bundle.putParcelable("KEY_PURCHASE_INFO", purchaseInfo);
bundle.putString("KEY_ORIGINAL_OFFER_PROCESS_ID", originalOfferProcessId);
bundle.putString("KEY_PURCHASE_SESSION_ID", purchaseSessionId);
// Optional values are written only when non-null, so restoring this bundle into an object keeps
// that object's values for them instead of clearing them.
if (referenceData != null) {
bundle.putParcelable("KEY_REFERENCE", referenceData);
}
if (travelClass != null) {
bundle.putParcelable("KEY_TRAVEL_CLASS", travelClass);
}
bundle.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK", requestValidFromNowWithoutDurationCheck);
if (guestUserData != null) {
bundle.putParcelable("KEY_GUEST_USER", guestUserData);
}
if (paymentMethodRegistrationInfo != null) {
bundle.putParcelable("KEY_PAYMENT_METHODS", paymentMethodRegistrationInfo);
}
if (tripType != null) {
bundle.putSerializable("KEY_TRIP_TYPE", tripType);
}
if (ticketVariant != null) {
bundle.putParcelable("KEY_TICKET_VARIANT", ticketVariant);
}
// Written even when null; restore then reads back null, unlike the guarded fields.
bundle.putParcelableArrayList("KEY_PLACE_SELECTIONS", placeSelections);
if (travelGroup != null) {
bundle.putParcelable("KEY_TRAVEL_GROUP", travelGroup);
}
// Copied into a new ArrayList because putStringArrayList takes an ArrayList; a null list stays
// null and restores as empty.
bundle.putStringArrayList("KEY_COUPONS", coupons == null ? null : new ArrayList<String>(coupons));
bundle.putBoolean("KEY_FROM_SUMMATION", fromSummation);
bundle.putSerializable("KEY_PAYMENT_METHOD_TYPE", paymentMethodType);
bundle.putParcelable("KEY_CREDIT_CARD_INFORMATION", creditCardInformation);
bundle.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET", requestValidFromNowTicket);
return bundle;
}
}

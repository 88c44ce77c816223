package com.cyletec;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOfferViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/*
 * Library kinds of StateBundleSaver moved out of it as they stand: 9 (androidx.activity's
 * activity-result registry state, R8 `ComponentActivity.b`) and 17 (androidx.fragment's
 * FragmentManager saveAllState, R8 `f0`); and 22, 23 and 26, the saved state of
 * InternationalReservationViewModel, LastJourneyViewModel and AerialMapViewModel, which went out
 * (nothing constructs them).
 * No app file in the build builds StateBundleSaver with these kinds, so this file stays out of the build.
 * Moved here as they stand: the kinds 3, 5, 6, 7, 10, 11, 12, 14, 15, 20, 21, 27 (no file of the set or the build builds them).
 */
final class StateBundleSaverLibrary implements SavedStateRegistry.SavedStateProvider {
    public final int type;
    public final Object owner;

    StateBundleSaverLibrary(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 3:
                ConnectionOverviewViewModel connectionViewModel = (ConnectionOverviewViewModel) obj;
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("STATE_INPUT_FOR_CONNECTION", connectionViewModel.input);
                bundle3.putParcelable("STATE_SEARCH_TIME_PARAMETER", connectionViewModel.searchTime);
                return bundle3;
            case 5:
                return ((BundleSavingViewModel) obj).createStateBundle();
            case 6:
                TicketOffersViewModel ticketOffersViewModel = (TicketOffersViewModel) obj;
                Bundle bundle4 = new Bundle();
                // toArray sizes the array itself, so an empty coupon set is stored as an empty
                // array, not null.
                bundle4.putStringArray("STATE_KEY_COUPON", (String[]) ticketOffersViewModel.couponCodes.toArray(new String[0]));
                List unavailable = ticketOffersViewModel.unavailableReservationItems;
                bundle4.putStringArrayList("STATE_UNAVAILABLE_RESERVATION_ITEMS", unavailable != null ? CollectionsKt.toCollection(unavailable, new ArrayList()) : null);
                bundle4.putBoolean("STATE_CONTINUE_WHEN_RESERVATIONS_UNAVAILABLE", ticketOffersViewModel.continueWhenReservationsUnavailable);
                bundle4.putSerializable("STATE_KEY_TRIP_TYPE", (Serializable) ticketOffersViewModel.tripTypeState.getValue());
                bundle4.putSerializable("STATE_KEY_TRAVEL_DATE", (Serializable) ticketOffersViewModel.travelDateState.getValue());
                bundle4.putString("STATE_KEY_PURCHASE_SESSION_ID", ticketOffersViewModel.getPassengerName());
                bundle4.putSerializable("STATE_KEY_IS_NOT_RELEVANT_AFTER", ticketOffersViewModel.relevantUntil);
                // Unboxing throws NullPointerException if the state holds null, so it must always
                // carry a value. The same applies to every Boolean or Number cast further down.
                bundle4.putBoolean("STATE_KEY_PURCHASE_VALID_FROM_NOW_SELECTED", (Boolean) ticketOffersViewModel.purchaseFromNowState.getValue());
                // Writes one entry per offer key, even when nothing is selected for it; in that
                // case the stored value is null.
                Iterator it = ticketOffersViewModel.offerKeys.iterator();
                while (it.hasNext()) {
                    ValuePair offerKey = (ValuePair) it.next();
                    SplitPosition splitPosition = (SplitPosition) offerKey.first;
                    SelectionSlot slot = (SelectionSlot) offerKey.second;
                    // The key is built from the toString of both parts. For example, parts
                    // printing as 0 and 1 give "STATE_KEY_SELECTION/0/1". Keys must stay unique
                    // per pair, or a later pair overwrites an earlier one.
                    String string = "STATE_KEY_SELECTION/" + splitPosition + "/" + slot;
                    Parcelable parcelable = null;
                    // The selections state must not be null. A missing split position or slot only
                    // leaves the parcelable null.
                    Map map = (Map) ((NestedSelectionMap) ticketOffersViewModel.selectionsState.getValue()).map.get(splitPosition);
                    if (map != null) {
                        parcelable = (Parcelable) map.get(slot);
                    }
                    bundle4.putParcelable(string, parcelable);
                }
                return bundle4;
            case 7:
                CommutingConnectionViewModel scheduleViewModel = (CommutingConnectionViewModel) obj;
                Bundle bundle5 = new Bundle();
                bundle5.putParcelable("KEY_CONNECTION_STOPS", (Parcelable) scheduleViewModel.connectionStops.getValue());
                // A HashSet is Serializable, so the weekdays can go in as one value. Iteration
                // order is not kept.
                bundle5.putSerializable("KEY_SELECTED_WEEKDAYS", CollectionsKt.toHashSet((Iterable) scheduleViewModel.selectedWeekdays.getValue()));
                bundle5.putBoolean("KEY_OUTBOUND_ONLY", (Boolean) scheduleViewModel.outboundOnly.getValue());
                bundle5.putSerializable("KEY_TIMERANGE_OUTBOUND", (Serializable) scheduleViewModel.timeRangeOutbound.getValue());
                bundle5.putSerializable("KEY_TIMERANGE_BACKWARDS", (Serializable) scheduleViewModel.timeRangeBackwards.getValue());
                return bundle5;
            case 10:
                ConnectionDetailViewModel companionViewModel = (ConnectionDetailViewModel) obj;
                Bundle bundle7 = new Bundle();
                bundle7.putSerializable("KEY_DISPLAYED_LEG_INDEX", (Serializable) companionViewModel.displayedLegIndexState.getValue());
                bundle7.putInt("KEY_BOTTOM_SHEET_STATE", companionViewModel.bottomSheetState);
                bundle7.putBoolean("KEY_IS_SHOWING_AERIAL_MAP", companionViewModel.isShowingAerialMap);
                bundle7.putSerializable("KEY_SELECTED_SCREEN", (Serializable) companionViewModel.selectedScreenState.flow.getValue());
                return bundle7;
            case 11:
                ContactFormViewModel contactFormViewModel = (ContactFormViewModel) obj;
                Bundle bundle8 = new Bundle();
                bundle8.putBoolean("KEY_IS_READY_TO_SEND", (Boolean) contactFormViewModel.readyToSendState.flow.getValue());
                bundle8.putSerializable("KEY_MESSAGE_ERROR", (Serializable) contactFormViewModel.messageErrorState.getValue());
                bundle8.putParcelable("KEY_VIEW_STATE", (Parcelable) contactFormViewModel.viewStateHolder.flow.getValue());
                return bundle8;
            case 12:
                Map map2 = ((ParcelableListRegistry) obj).getEntries();
                Bundle bundle9 = new Bundle();
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    String str = (String) entry2.getKey();
                    List list = (List) entry2.getValue();
                    // An ArrayList is reused as is, and any other list is copied. A null list
                    // would make the copy throw, so the registry must not hold null values. Each
                    // registry key becomes one bundle key.
                    bundle9.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle9;
            case 14:
                FareNetworkTravelCardViewModel saveState2 = (FareNetworkTravelCardViewModel) obj;
                Bundle bundle11 = new Bundle();
                bundle11.putParcelable("STATE_KEY_FARE_NETWORK_TRAVEL_CARD", saveState2.getTravelCard());
                return bundle11;
            case 15:
                ExploreHomeViewModel exploreHomeViewModel = (ExploreHomeViewModel) obj;
                Bundle bundle12 = new Bundle();
                bundle12.putParcelable("STATE_INPUT_PARAMETERS", (Parcelable) exploreHomeViewModel.inputParameters.getValue());
                bundle12.putParcelable("STATE_DESTINATIONS", (Parcelable) exploreHomeViewModel.destinations.getValue());
                bundle12.putParcelable("STATE_FORCE_FROM_TO", (Parcelable) exploreHomeViewModel.forcedConnection.getValue());
                bundle12.putParcelable("STATE_CLOSEST_PLACE", exploreHomeViewModel.closestPlace);
                return bundle12;
            case 20:
                // The process state goes at the top level. All purchase data goes in a nested
                // bundle under KEY_PURCHASE_DATA.
                GuestPurchaseProcessViewModel guestProcessViewModel = (GuestPurchaseProcessViewModel) obj;
                Bundle bundle16 = new Bundle();
                bundle16.putParcelable("KEY_PURCHASE_STATE", (Parcelable) guestProcessViewModel.purchaseState.getValue());
                GuestPurchaseData guestPurchaseData = guestProcessViewModel.purchaseData;
                Bundle guestDataBundle = new Bundle();
                guestDataBundle.putParcelable("KEY_PURCHASE_INFO", guestPurchaseData.purchaseInfo);
                guestDataBundle.putString("KEY_ORIGINAL_OFFER_PROCESS_ID", guestPurchaseData.originalOfferProcessId);
                guestDataBundle.putString("KEY_PURCHASE_SESSION_ID", guestPurchaseData.purchaseSessionId);
                PurchaseProcessReferenceData guestReference = guestPurchaseData.reference;
                // Nullable fields are put only when non-null, so their key is absent rather than
                // mapped to null. Lists and plain values are always put.
                if (guestReference != null) {
                    guestDataBundle.putParcelable("KEY_REFERENCE", guestReference);
                }
                TravelClass guestTravelClass = guestPurchaseData.travelClass;
                if (guestTravelClass != null) {
                    guestDataBundle.putParcelable("KEY_TRAVEL_CLASS", guestTravelClass);
                }
                guestDataBundle.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK", guestPurchaseData.requestValidFromNowWithoutDurationCheck);
                // getGuestUser is called only when guest input exists. Otherwise KEY_GUEST_USER is
                // left out.
                if (guestPurchaseData.guestUserInput != null) {
                    guestDataBundle.putParcelable("KEY_GUEST_USER", guestPurchaseData.getGuestUser());
                }
                PaymentMethodRegistrationInfoDto paymentMethodsInfo = guestPurchaseData.availablePaymentMethodsInfo;
                if (paymentMethodsInfo != null) {
                    guestDataBundle.putParcelable("KEY_PAYMENT_METHODS", paymentMethodsInfo);
                }
                TicketTripType guestTripType = guestPurchaseData.tripType;
                if (guestTripType != null) {
                    guestDataBundle.putSerializable("KEY_TRIP_TYPE", guestTripType);
                }
                TicketVariantDto ticketVariant = guestPurchaseData.selectedTicketVariant;
                if (ticketVariant != null) {
                    guestDataBundle.putParcelable("KEY_TICKET_VARIANT", ticketVariant);
                }
                ArrayList guestPlaceSelections = guestPurchaseData.placeSelections;
                // A null list is stored as null, so the key is present even without selections.
                guestDataBundle.putParcelableArrayList("KEY_PLACE_SELECTIONS", guestPlaceSelections != null ? CollectionsKt.toCollection(guestPlaceSelections, new ArrayList()) : null);
                TicketOfferTravelGroupDto guestTravelGroup = guestPurchaseData.travelGroup;
                if (guestTravelGroup != null) {
                    guestDataBundle.putParcelable("KEY_TRAVEL_GROUP", guestTravelGroup);
                }
                List guestCoupons = guestPurchaseData.coupons;
                guestDataBundle.putStringArrayList("KEY_COUPONS", guestCoupons != null ? CollectionsKt.toCollection(guestCoupons, new ArrayList()) : null);
                guestDataBundle.putBoolean("KEY_FROM_SUMMATION", guestPurchaseData.fromSummation);
                guestDataBundle.putSerializable("KEY_PAYMENT_METHOD_TYPE", guestPurchaseData.paymentMethodType);
                guestDataBundle.putParcelable("KEY_CREDIT_CARD_INFORMATION", guestPurchaseData.creditCardInformation);
                guestDataBundle.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET", guestPurchaseData.requestValidFromNowTicket);
                // The nested bundle is attached only after all its fields are written.
                bundle16.putBundle("KEY_PURCHASE_DATA", guestDataBundle);
                return bundle16;
            case 21:
                GuestPurchaseViewModel2 guestPurchaseViewModel = (GuestPurchaseViewModel2) obj;
                Bundle bundle17 = new Bundle();
                bundle17.putString("KEY_EMAIL", (String) guestPurchaseViewModel.email.getValue());
                bundle17.putBoolean("KEY_ACCEPTED_AGB", (Boolean) guestPurchaseViewModel.acceptedTerms.getValue());
                return bundle17;
            case 27:
                TicketOfferViewModel ticketOfferViewModel = (TicketOfferViewModel) obj;
                Bundle bundle23 = new Bundle();
                bundle23.putBoolean("STATE_KEY_CONTINUE_LACWP", (Boolean) ticketOfferViewModel.continueWithoutCouponFlag.getValue());
                // intValue narrows any Number to int, so a long beyond the int range would wrap.
                bundle23.putInt("STATE_KEY_DOGS", ((Number) ticketOfferViewModel.dogCount.getValue()).intValue());
                bundle23.putInt("STATE_KEY_BIKES", ((Number) ticketOfferViewModel.bikeCount.getValue()).intValue());
                ArrayList selectedItems = ticketOfferViewModel.selectedReservationItems;
                bundle23.putParcelableArrayList("STATE_SELECTED_RESERVATION_ITEMS", selectedItems != null ? CollectionsKt.toCollection(selectedItems, new ArrayList()) : null);
                bundle23.putString("STATE_KEY_ATI_PROCESS_ID", ticketOfferViewModel.atiProcessId);
                return bundle23;
            case 9:
                return ComponentActivity.b((ComponentActivity) obj);
            case 17:
                return ((androidx.fragment.app.FragmentManager) obj).f0();
            case 23:
                LastJourneyViewModel lastJourneyViewModel = (LastJourneyViewModel) obj;
                Bundle bundle19 = new Bundle();
                bundle19.putParcelable("KEY_LAST_JOURNEY", (Parcelable) lastJourneyViewModel.lastJourneyState.getValue());
                bundle19.putParcelable("KEY_LAST_JOURNEY_DETAIL", (Parcelable) lastJourneyViewModel.lastJourneyDetailState.getValue());
                bundle19.putBoolean("KEY_LAST_ERROR_OCCURRED", lastJourneyViewModel.lastErrorOccurred);
                return bundle19;
            case 26:
                AerialMapViewModel aerialMapViewModel = (AerialMapViewModel) obj;
                Bundle bundle22 = new Bundle();
                bundle22.putBoolean("KEY_IS_SHOWING_AERIAL_MAP", aerialMapViewModel.isShowingAerialMap);
                return bundle22;
            // Type 29, the former default of StateBundleSaver, moved here as it stood.
            case 29:
                ParkAndRailLoggedInPurchaseProcessViewModel parkAndRailViewModel = (ParkAndRailLoggedInPurchaseProcessViewModel) obj;
                PurchaseProcess purchaseProcess3 = parkAndRailViewModel.stateMachine;
                parkAndRailViewModel.log("saving state at ".concat(purchaseProcess3.getCurrentStateName()));
                Bundle bundle25 = new Bundle();
                bundle25.putParcelable("KEY_PURCHASE_STATE", (Parcelable) purchaseProcess3.getValue());
                ParkAndRailPurchaseData parkAndRailData = parkAndRailViewModel.purchaseData;
                Bundle parkAndRailDataBundle = new Bundle();
                parkAndRailDataBundle.putParcelable("KEY_PAYMENT_METHOD", (Parcelable) parkAndRailData.paymentMethodState.getValue());
                parkAndRailDataBundle.putParcelable("KEY_OFFER", parkAndRailData.offer);
                parkAndRailDataBundle.putParcelable("KEY_PURCHASE_INFO", parkAndRailData.purchaseInfo);
                parkAndRailDataBundle.putString("KEY_ORIGINAL_OFFER_PROCESS_ID", parkAndRailData.originalOfferProcessId);
                parkAndRailDataBundle.putString("KEY_PURCHASE_SESSION_ID", parkAndRailData.purchaseSessionId);
                parkAndRailDataBundle.putBoolean("KEY_ALLOW_DUPLICATE_TICKETS", parkAndRailData.allowDuplicateTickets);
                List parkAndRailCoupons = parkAndRailData.coupons;
                parkAndRailDataBundle.putStringArrayList("KEY_COUPONS", parkAndRailCoupons != null ? CollectionsKt.toCollection(parkAndRailCoupons, new ArrayList()) : null);
                // The prebook response and offer are stored even when null, unlike the optional
                // fields of the other purchase flows.
                parkAndRailDataBundle.putParcelable("KEY_PREBOOK_RESPONSE", parkAndRailData.prebookResponse);
                parkAndRailDataBundle.putBoolean("KEY_ENFORCE_3D_SECURE", parkAndRailData.enforce3dSecure);
                bundle25.putBundle("KEY_PURCHASE_DATA", parkAndRailDataBundle);
                // Wall-clock save time in milliseconds, set last, matching the other purchase
                // flows.
                bundle25.putLong("KEY_PURCHASE_SAVE_TIME", System.currentTimeMillis());
                return bundle25;
            default:
                throw new IllegalStateException();
        }
    }
}

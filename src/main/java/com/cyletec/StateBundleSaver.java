/*
 * Turns the current state of one screen's model object into a Bundle whenever the saved-state
 * registry calls saveState; each instance wraps a single owner, and the code fixed at construction
 * chooses how owner is cast and which keys are written. Most branches read the owner's state
 * holders through getValue() at call time, so the result is a snapshot taken then. Lists are
 * usually copied into new ArrayLists, and nullable fields either become null entries or are left
 * out. The two purchase-process branches also log the current state name and stamp the save time,
 * while codes with no branch throw.
 */
package com.cyletec;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Saves the state of one of several screens into a {@link Bundle}; {@code type} selects the kind of {@code owner}.
 */
public final class StateBundleSaver implements SavedStateRegistry.SavedStateProvider {
    /**
     * Chooses the branch in saveState; it must agree with the runtime class of owner, or the cast
     * in that branch throws ClassCastException.
     */
    public final int type;
    /**
     * Held by reference, so saveState reads whatever values the owner has when the registry calls
     * it, not those it had at construction.
     */
    public final Object owner;

    /**
     * Takes the owner first and the code second; nothing is checked here, so a wrong pairing only
     * shows up when saveState runs.
     */
    public StateBundleSaver(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * Copies both fields into locals and switches on the code; every branch except 4 builds and
     * returns a new Bundle, while 4 returns what the owner's own saveState gives. Example: code 8
     * with blockedTrips null returns a bundle whose KEY_BLOCKED_TRIPS entry is null.
     */
    @Override
    public final Bundle saveState() {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AttachmentPhotoBase attachmentsViewModel = (AttachmentPhotoBase) obj;
                Bundle attachmentsBundle = new Bundle();
                List attachments = (List) attachmentsViewModel.attachmentsState.getValue();
                // putParcelableArrayList needs an ArrayList, so the List is copied into a new one;
                // a null state value stores null under the key instead of leaving it out.
                attachmentsBundle.putParcelableArrayList("KEY_ATTACHMENTS", attachments != null ? CollectionsKt.toCollection(attachments, new ArrayList()) : null);
                attachmentsBundle.putSerializable("KEY_ATTACHMENT_TO_DELETE", attachmentsViewModel.pendingDeleteIndex);
                attachmentsBundle.putInt("KEY_ATTACHMENT_ID_COUNT", attachmentsViewModel.attachmentIdCount);
                return attachmentsBundle;
            case 1:
                B2bSelectViewModel b2bViewModel = (B2bSelectViewModel) obj;
                Bundle bundle = new Bundle();
                // Each flow is read once; a null value stores null under its key, and a non-null
                // value that is not Parcelable fails at the cast.
                bundle.putParcelable("KEY_CONTRACT_DETAIL", (Parcelable) b2bViewModel.contractDetailFlow.getValue());
                bundle.putParcelable("KEY_INVOICE_OFFICE", (Parcelable) b2bViewModel.invoiceOfficeFlow.getValue());
                bundle.putParcelable("KEY_COST_CENTER", (Parcelable) b2bViewModel.costCenterFlow.getValue());
                bundle.putParcelable("KEY_PAYMENT_METHOD", (Parcelable) b2bViewModel.paymentMethodFlow.getValue());
                return bundle;
            case 2:
                InternationalCheckoutViewModel saveState = (InternationalCheckoutViewModel) obj;
                FirebaseCrashlytics errorReporter = saveState.getLogger();
                PurchaseProcess purchaseProcess = saveState.getPurchaseState();
                // Writes a line naming the current state and the process id to the Crashlytics log
                // before the bundle is filled.
                errorReporter.log("PurchaseProcess: saving state at " + purchaseProcess.getCurrentStateName() + " in #" + saveState.getProcessId());
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("KEY_PURCHASE_STATE", (Parcelable) purchaseProcess.getValue());
                bundle2.putParcelable("KEY_SELECTED_PAYMENT_METHOD", saveState.getSelectedPaymentMethod());
                bundle2.putSerializable("KEY_SELECTED_GUEST_PAYMENT_METHOD_TYPE", saveState.getSelectedGuestPaymentType());
                // getPrebookedState().getValue() must not be null, because getData() is called on
                // it without a check.
                bundle2.putParcelable("KEY_PREBOOKED_DATA", (Parcelable) saveState.getPrebookedState().getValue().getData());
                // Records the wall-clock time in milliseconds, so the bundle carries when this
                // snapshot was taken.
                bundle2.putLong("KEY_PURCHASE_SAVE_TIME", System.currentTimeMillis());
                bundle2.putBoolean("KEY_ALLOW_DUPLICATE_TICKETS", saveState.getAllowDuplicateTickets());
                bundle2.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK", saveState.getRequestValidFromNow());
                return bundle2;
            case 4:
                TicketPurchaseViewModel tmp = (TicketPurchaseViewModel) obj;
                // Unlike the other branches this one changes the owner: the flag is set before
                // delegating, so it is already true while the owner's saveState runs and stays
                // true afterwards.
                tmp.isCatalogueRetained = true;
                return tmp.saveState();
            case 8:
                CommutingRouteViewModel routeViewModel = (CommutingRouteViewModel) obj;
                Bundle bundle6 = new Bundle();
                ArrayList<String> arrayList2 = routeViewModel.blockedTrips;
                // blockedTrips is already an ArrayList but is still copied into a new one; null
                // stays null under the key.
                bundle6.putStringArrayList("KEY_BLOCKED_TRIPS", arrayList2 != null ? CollectionsKt.toCollection(arrayList2, new ArrayList()) : null);
                return bundle6;
            case 13:
                ProblemReportViewModel problemReportViewModel = (ProblemReportViewModel) obj;
                Bundle bundle10 = new Bundle();
                // The three values are read and cast separately; any null among them is stored as
                // a null entry.
                bundle10.putSerializable("KEY_PROBLEM_REASON", (Serializable) problemReportViewModel.problemReason.getValue());
                bundle10.putString("KEY_PROBLEM_DESCRIPTION", (String) problemReportViewModel.description.getValue());
                bundle10.putParcelable("KEY_JOURNEY", (Parcelable) problemReportViewModel.journey.getValue());
                return bundle10;
            case 16:
                ReportFormViewModel reportFormViewModel = (ReportFormViewModel) obj;
                Bundle bundle13 = new Bundle();
                // toHashSet drops duplicate issues and their order and yields a Serializable
                // HashSet; it runs without a null guard, so the state must hold a non-null
                // Iterable.
                bundle13.putSerializable("KEY_SELECTED_ISSUES", CollectionsKt.toHashSet((Iterable) reportFormViewModel.selectedIssuesState.getValue()));
                bundle13.putString("KEY_MESSAGE", (String) reportFormViewModel.messageState.getValue());
                // The Boolean is unboxed for putBoolean, so a null sendState value throws
                // NullPointerException.
                bundle13.putBoolean("KEY_IS_READY_TO_SEND", (Boolean) reportFormViewModel.sendState.getValue());
                bundle13.putParcelable("KEY_VIEW_STATE", (Parcelable) reportFormViewModel.viewStateHolder.getValue());
                return bundle13;
            case 18:
                GraphicalReservationViewModel reservationViewModel = (GraphicalReservationViewModel) obj;
                Bundle bundle14 = new Bundle();
                // There is no null guard here, unlike the other list branches: the places state
                // must be non-null, and an empty one saves an empty list.
                Iterable selectedPlaces = (Iterable) reservationViewModel.selectedPlacesState.getValue();
                ArrayList selectedPlacesList = new ArrayList();
                CollectionsKt.toCollection(selectedPlaces, selectedPlacesList);
                bundle14.putParcelableArrayList("KEY_SELECTED_PLACES", selectedPlacesList);
                return bundle14;
            case 19:
                InternationalGuestFormState guestFormState = (InternationalGuestFormState) obj;
                Bundle bundle15 = new Bundle();
                // Names are trimmed before saving, so a first name of "  ab " is saved as "ab"; a
                // null name throws, since trim is called on it.
                bundle15.putString("KEY_FIRST_NAME", StringsKt.trim((String) guestFormState.firstName.getValue()).toString());
                bundle15.putString("KEY_LAST_NAME", StringsKt.trim((String) guestFormState.lastName.getValue()).toString());
                // The birth date goes in as Serializable and the email untrimmed, unlike the two
                // names.
                bundle15.putSerializable("KEY_BIRTHDATE", (Serializable) guestFormState.birthDate.getValue());
                bundle15.putString("KEY_EMAIL", (String) guestFormState.email.getValue());
                // Unboxing means termsAccepted must hold a non-null Boolean.
                bundle15.putBoolean("KEY_ACCEPTED_AGB", (Boolean) guestFormState.termsAccepted.getValue());
                return bundle15;
            case 22:
                InternationalReservationViewModel internationalReservationViewModel = (InternationalReservationViewModel) obj;
                Bundle bundle18 = new Bundle();
                ArrayList arrayList3 = internationalReservationViewModel._reservationData;
                // Null reservation data is stored as a null entry; otherwise a fresh ArrayList
                // copy is saved.
                bundle18.putParcelableArrayList("KEY_RESERVATION_DATA", arrayList3 != null ? CollectionsKt.toCollection(arrayList3, new ArrayList()) : null);
                return bundle18;
            case 24:
                JourneyInformationViewModel journeyInformationViewModel = (JourneyInformationViewModel) obj;
                Bundle bundle20 = new Bundle();
                // Only the expiry is kept, and its key lacks the KEY_ prefix used elsewhere, so
                // any reader must use this exact name.
                bundle20.putSerializable("TRIP_EXPIRES_AT_STATE", journeyInformationViewModel.tripExpiresAt);
                return bundle20;
            case 25:
                LoggedInPurchaseProcessViewModel loggedInPurchaseProcessViewModel = (LoggedInPurchaseProcessViewModel) obj;
                PurchaseProcess purchaseProcess2 = loggedInPurchaseProcessViewModel.stateMachine;
                // Logs the current state name through the owner's own log method before anything
                // is written.
                loggedInPurchaseProcessViewModel.log("saving state at ".concat(purchaseProcess2.getCurrentStateName()));
                Bundle bundle21 = new Bundle();
                // The state machine's value sits at top level; all other purchase fields go into a
                // nested bundle attached under KEY_PURCHASE_DATA.
                bundle21.putParcelable("KEY_PURCHASE_STATE", (Parcelable) purchaseProcess2.getValue());
                PurchaseSavedState loggedInPurchaseData = loggedInPurchaseProcessViewModel.getPurchaseData();
                Bundle loggedInDataBundle = new Bundle();
                loggedInDataBundle.putParcelable("KEY_PAYMENT_METHOD", (Parcelable) loggedInPurchaseData.paymentMethod.getValue());
                loggedInDataBundle.putParcelable("KEY_PURCHASE_INFO", loggedInPurchaseData.purchaseInfo);
                loggedInDataBundle.putString("KEY_ORIGINAL_OFFER_PROCESS_ID", loggedInPurchaseData.originalOfferProcessId);
                loggedInDataBundle.putString("KEY_PURCHASE_SESSION_ID", loggedInPurchaseData.purchaseSessionId);
                PurchaseProcessReferenceData loggedInReference = loggedInPurchaseData.referenceData;
                // Reference, travel class, trip type and travel group are written only when
                // non-null, so their keys are absent from the bundle rather than mapped to null;
                // strings, lists and the ticket variant are written even when null.
                if (loggedInReference != null) {
                    loggedInDataBundle.putParcelable("KEY_REFERENCE", loggedInReference);
                }
                TravelClass loggedInTravelClass = loggedInPurchaseData.travelClass;
                if (loggedInTravelClass != null) {
                    loggedInDataBundle.putParcelable("KEY_TRAVEL_CLASS", loggedInTravelClass);
                }
                loggedInDataBundle.putBoolean("KEY_ALLOW_DUPLICATE_TICKETS", loggedInPurchaseData.allowDuplicateTickets);
                loggedInDataBundle.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET_WITHOUT_VALIDITY_DURATION_CHECK", loggedInPurchaseData.validFromNowWithoutDurationCheck);
                TicketTripType loggedInTripType = loggedInPurchaseData.tripType;
                if (loggedInTripType != null) {
                    loggedInDataBundle.putSerializable("KEY_TRIP_TYPE", loggedInTripType);
                }
                loggedInDataBundle.putParcelable("KEY_TICKET_VARIANT", loggedInPurchaseData.ticketVariant);
                ArrayList loggedInPlaceSelections = loggedInPurchaseData.placeSelections;
                // Place selections and no-place reservations are copied into new ArrayLists, as
                // the put methods need; null lists become null entries.
                loggedInDataBundle.putParcelableArrayList("KEY_PLACE_SELECTIONS", loggedInPlaceSelections != null ? CollectionsKt.toCollection(loggedInPlaceSelections, new ArrayList()) : null);
                ArrayList noPlaceSelected = loggedInPurchaseData.noPlaceSelectedReservations;
                loggedInDataBundle.putStringArrayList("KEY_NO_PLACE_SELECTED_RESERVATIONS", noPlaceSelected != null ? CollectionsKt.toCollection(noPlaceSelected, new ArrayList()) : null);
                TicketOfferTravelGroupDto loggedInTravelGroup = loggedInPurchaseData.travelGroup;
                if (loggedInTravelGroup != null) {
                    loggedInDataBundle.putParcelable("KEY_TRAVEL_GROUP", loggedInTravelGroup);
                }
                List loggedInCoupons = loggedInPurchaseData.coupons;
                // Coupons arrive as a List and are copied into an ArrayList of strings; a null
                // list is stored as null.
                loggedInDataBundle.putStringArrayList("KEY_COUPONS", loggedInCoupons != null ? CollectionsKt.toCollection(loggedInCoupons, new ArrayList()) : null);
                loggedInDataBundle.putBoolean("KEY_FROM_SUMMATION", loggedInPurchaseData.fromSummation);
                loggedInDataBundle.putBoolean("KEY_REQUEST_VALID_FROM_NOW_TICKET", loggedInPurchaseData.validFromNowTicket);
                loggedInDataBundle.putBoolean("KEY_ENFORCE_3D_SECURE", loggedInPurchaseData.enforce3DSecure);
                // The nested bundle is attached only after all its fields are set; the save time
                // then goes on the outer bundle, as in code 2.
                bundle21.putBundle("KEY_PURCHASE_DATA", loggedInDataBundle);
                bundle21.putLong("KEY_PURCHASE_SAVE_TIME", System.currentTimeMillis());
                return bundle21;
            case 28:
                OevgActivationViewModel activationViewModel = (OevgActivationViewModel) obj;
                Bundle bundle24 = new Bundle();
                // Stores initData as it is; a null value becomes a null entry.
                bundle24.putParcelable("KEY_INIT_DATA", activationViewModel.initData);
                return bundle24;
            // Type 29 (ParkAndRailLoggedInPurchaseProcessViewModel, which saves its state with its own
            // provider; no file builds this type) stands in StateBundleSaverLibrary.
            default:
                // Any code without a branch above, such as 3, reaches here and throws
                // IllegalStateException, so the registry gets no bundle from this instance.
                throw new IllegalStateException("StateBundleSaver type " + i + " is in StateBundleSaverLibrary");
        }
    }
}

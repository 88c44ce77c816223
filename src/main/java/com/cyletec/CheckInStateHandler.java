/*
 * Reacts to values from the check-in SDK on behalf of one CheckInManager; kind says what the value
 * is. Kind 0 takes a ready-to-check-in state, 1 a VibeState, 2 a timed check-in/check-out state,
 * and anything else a timed event. Each branch logs through CheckInManager.logInfo with
 * CheckinType tags, and kinds 0 and 2 may publish a new CheckInState to the manager's
 * EasyRideViewModel. The branches share manager fields: kind 2 sets checkedIn and flag, kind 1
 * sets warnings and problems, kinds 0 and 1 read checkedIn before acting, and kind 2 reads the
 * warnings and problems.
 */
package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;

import ch.sbb.mobile.android.vnext.common.model.Text;

import com.cyletec.model.api.VibeState;
import com.cyletec.model.domain.place.DeviceLocation;
import com.cyletec.vibe.CheckInReadyState;
import com.cyletec.vibe.CheckedInSince;
import com.cyletec.vibe.StopSelection;
import com.cyletec.vibe.UnavailableState;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CheckInStateHandler implements ValueListener {
    /**
     * Fixed at construction; any value other than 0, 1 and 2 takes the event branch.
     */
    public final int kind;
    /**
     * The manager whose fields every branch reads and writes, and whose logInfo receives all log
     * lines.
     */
    public final CheckInManager stateHolder;

    public CheckInStateHandler(CheckInManager checkInManager, int i) {
        this.kind = i;
        this.stateHolder = checkInManager;
    }

    /**
     * obj is cast to the type its kind expects before anything else, so a mismatched value throws
     * ClassCastException before any manager state changes.
     */
    @Override
    public final void onValue(Object obj) {
        // Stays null when there is nothing to publish; kinds 0 and 2 pass it to updateCheckInState
        // only when it has been set.
        CheckInState easyRideTicketState = null;
        CheckOutReason checkOutNotice = null;
        CheckInManager checkInManager = this.stateHolder;
        switch (this.kind) {
            case 0: {
                CheckInReadyState sdkState = (CheckInReadyState) obj;
                CheckinType checkinType = CheckinType.READY;
                CheckinType checkinType2 = CheckinType.CIXO;
                PaymentPreferences paymentPreferences = checkInManager.paymentPreferences;
                // While checked in, a ready state is not evaluated: the ready observer is
                // cancelled and cleared, and only a note is logged.
                if (Intrinsics.areEqual(checkInManager.checkedIn, Boolean.TRUE)) {
                    Observable2 realObservable = checkInManager.readyObserver;
                    if (realObservable != null) {
                        realObservable.cancel();
                    }
                    checkInManager.readyObserver = null;
                    CheckInManager.logInfo(checkInManager, "RegisterReadyToCheckInStateObserver NOT enabled (isCheckedIn inside Observer)", null, 6);
                    return;
                }
                // Ordinal lookup table shared by both switches below: READY is case 1, every other status the default
                int[] typeMap = new int[CheckInStatus.values().length];
                typeMap[CheckInStatus.READY.ordinal()] = 1;
                String readyStateToString;
                switch (typeMap[sdkState.getType().ordinal()]) {
                    case 1: {
                        CheckInStatus type = sdkState.getType();
                        DeviceLocation location = sdkState.getLocation();
                        // Accuracy is rounded to whole units for the log, so 11.6 logs as 12; it
                        // stays null when there is no location.
                        Integer accuracy = location != null ? Integer.valueOf(kotlin.math.MathKt.roundToInt(location.getHorizontalAccuracy())) : null;
                        int size = sdkState.getStopSelections().size();
                        readyStateToString = StringBuilderUtils.build(new StringBuilder("CheckInReadyState{type=").append(type)
                                .append(", horizontalAccuracy=").append(accuracy)
                                .append(", nearbyStopsCount="), size, "}");
                        break;
                    }
                    default:
                        readyStateToString = sdkState.toString();
                        break;
                }
                String concat = "Ready-State: ".concat(readyStateToString);
                // The tags always include SDK and CIXO; READY is added only for a READY status.
                Set newList = kotlin.collections.SetsKt.createSetBuilder();
                newList.add(CheckinType.SDK);
                newList.add(checkinType2);
                if (sdkState.getType() == CheckInStatus.READY) {
                    newList.add(checkinType);
                }
                CheckInManager.logInfo(checkInManager, concat, kotlin.collections.SetsKt.build(newList), 4);
                switch (typeMap[sdkState.getType().ordinal()]) {
                    case 1: {
                        Context context = checkInManager.context;
                        // Permissions are checked only when the Bluetooth check is enabled. A
                        // missing scan or connect permission is reported ahead of a missing
                        // fine-location permission, and either one ends the branch with a
                        // NotReadyState.
                        if (checkInManager.isBluetoothCheckEnabled()) {
                            // The Bluetooth permissions are scan and connect (the two the EasyRide tab asks for).
                            if (!BluetoothPermissions.hasBluetoothScanPermission(context) || !BluetoothPermissions.hasBluetoothConnectPermission(context)) {
                                easyRideTicketState = new NotReadyState(BluetoothPermissionDetails.DEFAULT, paymentPreferences.hasInvalidPaymentMethod());
                            } else if (!BluetoothPermissions.hasFineLocationPermission(context)) {
                                easyRideTicketState = new NotReadyState(LocationPermissionDetails.DEFAULT, paymentPreferences.hasInvalidPaymentMethod());
                            }
                        }
                        if (easyRideTicketState != null) {
                            break;
                        }
                        // Enum.valueOf throws IllegalArgumentException if the stored text is not a
                        // CheckOutReason name.
                        String string = paymentPreferences.getPreferences().getString("KEY_CHECKED_IN_ON_ANOTHER_DEVICE", null);
                        if (string != null) {
                            checkOutNotice = CheckOutReason.valueOf(string);
                        }
                        // Every NotReadyState and ReadyState built here carries whether the
                        // payment method is currently invalid.
                        boolean hasInvalidPaymentMethod = paymentPreferences.hasInvalidPaymentMethod();
                        // A stored reason of one of the three blocking kinds turns readiness into
                        // a NotReadyState. In READY, any other stored reason is ignored and the
                        // stop list is used, unlike the non-READY branch below.
                        if (checkOutNotice == CheckOutReason.CHECKED_IN_ON_ANOTHER_DEVICE || checkOutNotice == CheckOutReason.JOURNEY_EXPIRED || checkOutNotice == CheckOutReason.SERVER_CHECK_OUT) {
                            easyRideTicketState = new NotReadyState(new CheckOutReasonState(checkOutNotice), hasInvalidPaymentMethod);
                        } else {
                            Iterable stops = sdkState.getStopSelections();
                            // Each stop selection becomes a CheckInEvent, and a missing departure
                            // id or stop place id throws NullPointerException, aborting the
                            // update. The list is presized to the collection's size, or to 10 if
                            // stops is not a Collection.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stops, 10));
                            for (StopSelection stop : (Iterable<StopSelection>) stops) {
                                arrayList.add(new CheckInEvent(Objects.requireNonNull(stop.getDepartureId()),
                                        Objects.requireNonNull(stop.getStopPlaceId()), stop.getPayload(), stop.isSelected(), stop.getStop()));
                            }
                            easyRideTicketState = new ReadyState(arrayList, hasInvalidPaymentMethod);
                        }
                        break;
                    }
                    default: {
                        // For any status other than READY the stored reason is checked first; a
                        // stored reason outside the three blocking ones fails an assertion and
                        // nothing is published.
                        String string2 = paymentPreferences.getPreferences().getString("KEY_CHECKED_IN_ON_ANOTHER_DEVICE", null);
                        if (string2 != null) {
                            checkOutNotice = CheckOutReason.valueOf(string2);
                        }
                        boolean hasInvalidPaymentMethod2 = paymentPreferences.hasInvalidPaymentMethod();
                        if (checkOutNotice != null) {
                            if (checkOutNotice == CheckOutReason.CHECKED_IN_ON_ANOTHER_DEVICE || checkOutNotice == CheckOutReason.JOURNEY_EXPIRED || checkOutNotice == CheckOutReason.SERVER_CHECK_OUT) {
                                easyRideTicketState = new NotReadyState(new CheckOutReasonState(checkOutNotice), hasInvalidPaymentMethod2);
                            } else {
                                Assertions.fail();
                                return;
                            }
                        } else {
                            NotReadyDetails notReadyDetails = GeneralErrorDetails.DEFAULT;
                            // The switch is on the raw ordinal, so reordering the CheckInStatus
                            // constants changes this mapping. Ordinals 0, 1, 6, 8 and 11 publish
                            // nothing, 10 and 12 keep GeneralErrorDetails, 14 only logs a warning,
                            // and any unlisted ordinal fails an assertion.
                            switch (sdkState.getType().ordinal()) {
                                case 0:
                                case 1:
                                case 6:
                                case 8:
                                case 11:
                                    notReadyDetails = null;
                                    break;
                                case 2:
                                    notReadyDetails = BluetoothOffDetails.DEFAULT;
                                    break;
                                case 3:
                                    notReadyDetails = LocationOffDetails.DEFAULT;
                                    break;
                                case 4:
                                    notReadyDetails = NoStopDetails.DEFAULT;
                                    break;
                                case 5:
                                    notReadyDetails = ServiceDownDetails.DEFAULT;
                                    break;
                                case 7:
                                    notReadyDetails = TimeoutDetails.DEFAULT;
                                    break;
                                case 9:
                                    notReadyDetails = NetworkDetails.DEFAULT;
                                    break;
                                case 13:
                                    notReadyDetails = CheckoutDetails.DEFAULT;
                                    break;
                                case 14:
                                    Logger2.warn("calling toNotReady() with a ready state");
                                    return;
                                case 12:
                                case 10:
                                    break;
                                default:
                                    Assertions.fail();
                                    return;
                            }
                            if (notReadyDetails != null) {
                                easyRideTicketState = new NotReadyState(notReadyDetails, hasInvalidPaymentMethod2);
                            }
                        }
                        break;
                    }
                }
                // The log line names the state's class, plus the details for a NotReadyState; the
                // tags are CIXO, with READY added only for a ReadyState.
                if (easyRideTicketState != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("EasyRideState: [" + easyRideTicketState.getClass().getSimpleName() + "]");
                    if (easyRideTicketState instanceof NotReadyState) {
                        sb.append(" " + ((NotReadyState) easyRideTicketState).details);
                    }
                    String sb2 = sb.toString();
                    Set newList2 = kotlin.collections.SetsKt.createSetBuilder();
                    newList2.add(checkinType2);
                    if (easyRideTicketState instanceof ReadyState) {
                        newList2.add(checkinType);
                    }
                    CheckInManager.logInfo(checkInManager, sb2, kotlin.collections.SetsKt.build(newList2), 4);
                    checkInManager.easyRide.updateCheckInState(easyRideTicketState);
                }
                return;
            }
            case 1: {
                VibeState state = (VibeState) obj;
                PaymentPreferences prefs = checkInManager.paymentPreferences;
                EasyRideViewModel viewModel = checkInManager.easyRide;
                // The whole state is logged with the SDK tag before any field is touched.
                CheckInManager.logInfo(checkInManager, "State: " + state, kotlin.collections.SetsKt.setOf(CheckinType.SDK), 4);
                // While location is still initializing, every stored flag and set is reset to null
                // or empty and no ticket state is rebuilt. A CHECKED_IN update arriving afterwards
                // therefore computes from empty warnings and problems.
                if (state.getErrors().contains(LocationStatus.INITIALIZING)) {
                    checkInManager.readyToCheckIn = null;
                    checkInManager.started = null;
                    checkInManager.warnings = kotlin.collections.EmptySet.INSTANCE;
                    checkInManager.problems = kotlin.collections.EmptySet.INSTANCE;
                } else {
                    // The reactions to a change of the authentication flag (against the previous
                    // readyToCheckIn) left out: becoming authenticated subscribed to the SDK events,
                    // losing it reset the check-in (bluetooth on, onboarding complete) or cleared the
                    // user state. The events subscription (getEvents().subscribe(LogViewError 1, ErrorHandler 7))
                    // and the check-in reset / user-state clearing (bluetoothSettings, resetCheckIn, viewModel.attachments as a
                    // UserStateStore of EasyRideUserState) stand in no version, nor what the event consumers do.
                    checkInManager.readyToCheckIn = state.isAuthenticated();
                    checkInManager.started = state.isActive();
                    Set<AnalyticsEvent3> warnings = state.getWarnings();
                    checkInManager.warnings = warnings;
                    Set<LocationStatus> errors = state.getErrors();
                    checkInManager.problems = errors;
                    // A one-shot "first state that is not initializing" signal (checkInManager.stateFlag) left out: it stands in
                    // no version and nothing reads it.
                    // The ticket state is rebuilt from the warnings and errors just stored, and
                    // only while checked in.
                    if (Intrinsics.areEqual(checkInManager.checkedIn, Boolean.TRUE)) {
                        CheckInState buildCheckInState = checkInManager.computeCheckInState(prefs, viewModel, checkInManager.warnings, checkInManager.problems);
                        // A null result leaves the model's current state unchanged.
                        if (buildCheckInState != null) {
                            viewModel.updateCheckInState(buildCheckInState);
                        }
                    }
                }
                return;
            }
            case 2: {
                boolean z = false;
                EasyRideViewModel viewModel2 = checkInManager.easyRide;
                PaymentPreferences prefs2 = checkInManager.paymentPreferences;
                // The same state is looked up in the table twice, once for the log line and once
                // for the reaction.
                TimedState state2 = (TimedState) obj;
                // Ordinal lookup table shared by both switches below, in CheckState order: UNKNOWN 2, DISABLED 3,
                // PREPARING_CHECK_IN 4, PROCESSING_CHECK_IN 6, CHECKED_IN 7, PROCESSING_CHECK_OUT 1, CHECKED_OUT 5
                int[] stateMap = {2, 3, 4, 6, 7, 1, 5};
                String cixoState;
                // The table is indexed by ordinal, so CheckState must keep these seven constants
                // in this order; an eighth constant would throw ArrayIndexOutOfBoundsException.
                switch (stateMap[state2.getState().ordinal()]) {
                    case 1: {
                        // Only PROCESSING_CHECK_OUT gets its own log line, with reason, timestamp
                        // and rounded accuracy; without a location it falls back to the event's
                        // toString.
                        ProcessingCheckOutEvent processingEvent = (ProcessingCheckOutEvent) state2;
                        DeviceLocation location = processingEvent.getLocation();
                        if (location != null) {
                            CheckOutReason reason = processingEvent.getReason();
                            Instant instant = state2.getTimestamp();
                            int accuracy = kotlin.math.MathKt.roundToInt(location.getHorizontalAccuracy());
                            cixoState = StringBuilderUtils.build(new StringBuilder("[PROCESSING_CHECK_OUT: ").append(reason).append(" @ ")
                                    .append(instant).append(", locationAccuracy: "), accuracy, "]");
                            break;
                        }
                        cixoState = processingEvent.toString();
                        break;
                    }
                    default:
                        cixoState = state2.toString();
                        break;
                }
                CheckInManager.logInfo(checkInManager, "CiXo state: ".concat(cixoState), kotlin.collections.SetsKt.setOf(new CheckinType[]{CheckinType.SDK, CheckinType.CIXO}), 4);
                Context context2 = checkInManager.context;
                switch (stateMap[state2.getState().ordinal()]) {
                    case 1: {
                        // flag records that a check-out went through processing; the checked-out
                        // transition below reads it and clears it.
                        checkInManager.flag = true;
                        CheckOutReason reason = ((ProcessingCheckOutEvent) state2).getReason();
                        // Each of the three blocking reasons is stored through
                        // setCheckedInOnAnotherDevice, shown as an error notification, and
                        // published as a NotReadyState carrying that reason. Any other reason
                        // publishes NoCheckInState.
                        switch (reason) {
                            case CHECKED_IN_ON_ANOTHER_DEVICE: {
                                CheckOutReason checkOutNotice4 = CheckOutReason.CHECKED_IN_ON_ANOTHER_DEVICE;
                                prefs2.setCheckedInOnAnotherDevice(checkOutNotice4);
                                viewModel2.showErrorNotification(48, new Text(StringResources.easyride_checkedin_elsewhere_title, null));
                                easyRideTicketState = new NotReadyState(new CheckOutReasonState(checkOutNotice4), prefs2.hasInvalidPaymentMethod());
                                break;
                            }
                            case JOURNEY_EXPIRED: {
                                CheckOutReason checkOutNotice6 = CheckOutReason.JOURNEY_EXPIRED;
                                prefs2.setCheckedInOnAnotherDevice(checkOutNotice6);
                                viewModel2.showErrorNotification(49, new Text(StringResources.easyride_automatic_checkout_message, null));
                                easyRideTicketState = new NotReadyState(new CheckOutReasonState(checkOutNotice6), prefs2.hasInvalidPaymentMethod());
                                break;
                            }
                            case SERVER_CHECK_OUT: {
                                CheckOutReason checkOutNotice5 = CheckOutReason.SERVER_CHECK_OUT;
                                prefs2.setCheckedInOnAnotherDevice(checkOutNotice5);
                                viewModel2.showErrorNotification(49, new Text(StringResources.easyride_automatic_checkout_offline_message, null));
                                easyRideTicketState = new NotReadyState(new CheckOutReasonState(checkOutNotice5), prefs2.hasInvalidPaymentMethod());
                                break;
                            }
                            default:
                                easyRideTicketState = NoCheckInState.INSTANCE;
                                break;
                        }
                        break;
                    }
                    // UNKNOWN and PREPARING_CHECK_IN publish nothing but still update checkedIn
                    // below.
                    case 2:
                    case 4:
                        break;
                    // DISABLED states are cast to UnavailableState. NOT_SUPPORTED gives a
                    // NotReadyState and NOT_AUTHENTICATED gives NotAuthenticatedState. Any other
                    // reason fails an assertion and returns before checkedIn is updated.
                    case 3: {
                        UnavailableState unavailableState = (UnavailableState) state2;
                        UnavailableState.Reason unavailableReason = unavailableState.getReason();
                        switch (unavailableReason) {
                            case NOT_SUPPORTED:
                                easyRideTicketState = new NotReadyState(NotSupportedDetails.DEFAULT, prefs2.hasInvalidPaymentMethod());
                                break;
                            case NOT_AUTHENTICATED:
                                easyRideTicketState = NotAuthenticatedState.INSTANCE;
                                break;
                            default:
                                Assertions.fail();
                                return;
                        }
                        break;
                    }
                    // CHECKED_OUT publishes a blocked NotReadyState only when no ready observer is
                    // registered; otherwise nothing is published here.
                    case 5:
                        if (checkInManager.readyObserver == null) {
                            easyRideTicketState = new NotReadyState(CheckInBlockedDetails.DEFAULT, prefs2.hasInvalidPaymentMethod());
                        }
                        break;
                    case 6:
                        easyRideTicketState = new PendingState(null);
                        break;
                    case 7: {
                        CheckedInSince checkedInSince = (CheckedInSince) state2;
                        // The check-in time is truncated to milliseconds, converted to Zurich
                        // local time and stored as an ISO string. The ticket state is then
                        // computed from the warnings and problems last stored by kind 1.
                        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(checkedInSince.getTimestamp().toEpochMilli()), DateTimeUtils.ZURICH_ZONE);
                        SharedPreferences preferences = prefs2.getPreferences();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("KEY_CHECKED_IN_SINCE", DateTimeUtils.formatIsoDateTime(localDateTime));
                        editor.apply();
                        easyRideTicketState = checkInManager.computeCheckInState(prefs2, viewModel2, checkInManager.warnings, checkInManager.problems);
                        break;
                    }
                    default:
                        Assertions.fail();
                        return;
                }
                // checkedIn becomes true only for CHECKED_IN. The block below runs only when the
                // value changes, and the first state counts as a change: after null, false also
                // differs, so the checked-out cleanup runs.
                Boolean bool = checkInManager.checkedIn;
                if (state2.getState() == CheckState.CHECKED_IN) {
                    z = true;
                }
                Boolean valueOf3 = Boolean.valueOf(z);
                checkInManager.checkedIn = valueOf3;
                if (!Intrinsics.areEqual(bool, valueOf3)) {
                    // checkInManager.clearCheckInState() left out: it stands in no version and what it clears is told nowhere.
                    if (z) {
                        // Entering check-in cancels notification 47 and requests the client's
                        // state; the returned value is not used.
                        viewModel2.cancelNotification(47);
                        checkInManager.vibeClient.getState();
                    } else {
                        // Leaving check-in cancels notifications 42, 46 and 43, including the
                        // forgotten-checkout notification raised by the event branch.
                        viewModel2.cancelNotification(42);
                        viewModel2.cancelNotification(46);
                        viewModel2.cancelNotification(43);
                        // The ended check-in's travel token and time go, so it no longer counts
                        // as checked in (checkInInfo, isCheckedIn, the ticket and the widget read
                        // both).
                        prefs2.getPreferences().edit().remove("KEY_TRAVEL_TOKEN_V4").remove("KEY_CHECKED_IN_SINCE").apply();
                        if (checkInManager.flag) {
                            checkInManager.flag = false;
                            // reason2 is null when the state is not a ProcessingCheckOutEvent, and
                            // a null reason also passes the cancellation check.
                            CheckOutReason reason2 = state2 instanceof ProcessingCheckOutEvent ? ((ProcessingCheckOutEvent) state2).getReason() : null;
                            // If the skip-Bluetooth flag is set, it is cleared and the allowance
                            // drops by one from its stored value (default 3, so 3 becomes 2);
                            // otherwise the allowance becomes 0. The dog and bike counts are reset
                            // to 0 in both cases.
                            if (reason2 != CheckOutReason.JOURNEY_CANCELLATION_REQUESTED) {
                                // checkInManager.colorNotifier.setColors(sky30, sky) left out: the colour notifier stands in no version.
                                if (prefs2.getPreferences().getBoolean("KEY_SKIP_BLUETOOTH_CHECK_FOR_NEXT_CHECKIN_AND_CURRENT_RIDE", false)) {
                                    SharedPreferences preferences4 = prefs2.getPreferences();
                                    SharedPreferences.Editor editor4 = preferences4.edit();
                                    editor4.putBoolean("KEY_SKIP_BLUETOOTH_CHECK_FOR_NEXT_CHECKIN_AND_CURRENT_RIDE", false);
                                    editor4.apply();
                                    prefs2.setAllowedCheckinsWithoutBluetooth(prefs2.getPreferences().getInt("KEY_NUMBER_OF_ALLOWED_CHECKINS_WITHOUT_BLUETOOTH", 3) - 1);
                                } else {
                                    prefs2.setAllowedCheckinsWithoutBluetooth(0);
                                }
                                viewModel2.saveDogsAndBikes(0, 0);
                            }
                        }
                    }
                }
                if (easyRideTicketState != null) {
                    viewModel2.updateCheckInState(easyRideTicketState);
                }
                return;
            }
            default: {
                TypedTimestamp event = (TypedTimestamp) obj;
                CheckInManager.logInfo(checkInManager, "CiXo event: " + event.getType(), kotlin.collections.SetsKt.setOf(new CheckinType[]{CheckinType.SDK, CheckinType.CIXO}), 4);
                // BE_OUT_LIKELY shows the forgotten-checkout notification under id 42, which
                // leaving check-in cancels. UNKNOWN does nothing, and any other value fails an
                // assertion.
                BeOutLikelihood likelihood = event.getType();
                switch (likelihood) {
                    case UNKNOWN:
                        break;
                    case BE_OUT_LIKELY: {
                        EasyRideViewModel easyRideViewModel2 = checkInManager.easyRide;
                        easyRideViewModel2.showErrorNotification(42, new Text(StringResources.easy_ride_notification_forgot_checkout, null));
                        break;
                    }
                    default:
                        Assertions.fail();
                        break;
                }
                return;
            }
        }
    }
}

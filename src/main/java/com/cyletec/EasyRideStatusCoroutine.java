/*
 * Turns check-in state into a bottom-sheet description and applies status messages to a view, both
 * as three-argument suspend lambdas whose third argument is the Continuation. The `id` field picks
 * the behaviour, and `owner` and `captured` hold that behaviour's two captured objects. `invoke`
 * copies the owner and captured values into a fresh instance, stores its two real arguments in
 * `firstArg` and `secondArg`, and calls `invokeSuspend`. For id 0, `mapCheckInState` checks the
 * state's concrete type, and for `NotReadyState` and `IdleTrackingState` also its reason or issue,
 * to pick a progress, visibility, bluetooth or error model. For id 1, the view is shown or hidden
 * and bound to a message.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.transition.TransitionManager;

/**
 * One class serves both lambdas. Each call to `invoke` builds a new instance, so the instance that
 * holds the captured values is never changed by a call and can be invoked again.
 */
public final class EasyRideStatusCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled by `invoke` before `invokeSuspend` runs: the check-in state for id 0, the base status
     * message for id 1.
     */
    public Object firstArg;
    public Object secondArg;
    // 0: maps the check-in state to the sheet to show, 1: shows the current status message
    public final int id;
    /**
     * A `TravelClassViewModel` when id is 0 and a `StatusMessageBinding` when id is 1. Pairing the
     * wrong kind with an id fails with ClassCastException at the cast in `invoke` or
     * `invokeSuspend`.
     */
    public final Object owner;
    /**
     * A `Context` when id is 0 and a `StatusMessageHost` when id is 1. For id 0 it is only read in
     * the bluetooth branches of idle tracking.
     */
    public final Object captured;

    /**
     * The continuation is the caller's, passed as the third lambda argument; `invoke` uses this
     * constructor to build the per-call instance.
     */
    public EasyRideStatusCoroutine(Object owner, Object captured, Continuation continuation, int id) {
        // Arity 3 counts the two value arguments plus the continuation.
        super(3, continuation);
        this.id = id;
        this.owner = owner;
        this.captured = captured;
    }

    /**
     * Entry point for both lambdas. For id 0 the first two arguments are a CheckInState and a
     * nullable CheckInEvent; for id 1 they are two nullable StatusMessageModel values.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (id) {
            case 0: {
                CheckInState checkInState = (CheckInState) first;
                CheckInEvent checkInEvent = (CheckInEvent) second;
                Continuation continuation = (Continuation) third;
                // The per-call instance keeps id 0, so its `invokeSuspend` goes on to
                // `mapCheckInState`.
                EasyRideStatusCoroutine coroutine = new EasyRideStatusCoroutine((TravelClassViewModel) owner, (Context) captured, continuation, 0);
                coroutine.firstArg = checkInState;
                coroutine.secondArg = checkInEvent;
                // The mapped sheet model, or null, goes back to the caller as the lambda's result.
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StatusMessageModel message = (StatusMessageModel) first;
                StatusMessageModel override = (StatusMessageModel) second;
                Continuation continuation = (Continuation) third;
                // The cast of `captured` to StatusMessageHost is checked here, before any view is
                // touched.
                EasyRideStatusCoroutine coroutine = new EasyRideStatusCoroutine((StatusMessageBinding) owner, (StatusMessageHost) captured, continuation, 1);
                coroutine.firstArg = message;
                coroutine.secondArg = override;
                // Its return value is dropped because the id 1 lambda yields only Unit.
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Nothing here suspends; both branches return a value straight away and COROUTINE_SUSPENDED is
     * never returned.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int visible = 0;
        switch (id) {
            case 0:
                return mapCheckInState(result);
            default: {
                StatusMessageBinding binding = (StatusMessageBinding) owner;
                StatusMessageModel message = (StatusMessageModel) this.firstArg;
                StatusMessageModel override = (StatusMessageModel) this.secondArg;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception if the resume value is a failed Result, so a failure is
                // raised before any view is changed.
                ResultKt.throwOnFailure(result);
                // the newer message takes precedence
                if (override != null) {
                    message = override;
                }
                // 8 is View.GONE and `visible` (0) is View.VISIBLE. Example: message null and
                // override null, so the view is hidden and not bound.
                binding.statusMessageView.setVisibility(message == null ? 8 : visible);
                if (message != null) {
                    StatusMessageHost host = (StatusMessageHost) captured;
                    // Binding happens only for a non-null message, after the visibility change.
                    // The action object carries the host and the constant 1.
                    binding.statusMessageView.bind(message, new StatusMessageAction(host, 1));
                }
                // Runs on every call, including when the view was just hidden.
                TransitionManager.beginDelayedTransition(binding.root, new StatusTransition());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Checks the state's concrete type in order, and the first match returns. The result is null,
     * a visibility filter, a progress, bluetooth or all-visible model, or an ErrorState4 built
     * from resource ids, an icon, button labels, a ProblemAction and an optional tracking screen.
     */
    private Object mapCheckInState(Object result) {
        Context context = (Context) captured;
        TravelClassViewModel viewModel = (TravelClassViewModel) owner;
        Context appContext = viewModel.appContext;
        PaymentPreferences preferences = viewModel.preferences;
        CheckInState checkInState = (CheckInState) this.firstArg;
        CheckInEvent checkInEvent = (CheckInEvent) this.secondArg;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Same failure rethrow as the id 1 branch, done before any state is read.
        ResultKt.throwOnFailure(result);
        String eventMessage;
        // The event is optional; its message is handed only to the progress, bluetooth and
        // all-visible models, so null gives them a null message.
        if (checkInEvent != null) {
            eventMessage = checkInEvent.message;
        } else {
            eventMessage = null;
        }
        Integer enableBluetoothLabel = StringResourceIds4.label_enable_bluetooth;
        Integer accuracyTitle = StringResourceIds4.easy_ride_wrong_location_accuracy_alert_title;
        Integer accuracyMessage = StringResourceIds4.easy_ride_wrong_location_accuracy_alert_message;
        // An empty state means no sheet, so the caller gets null.
        if (checkInState instanceof EmptyState) {
            return null;
        }
        if (checkInState instanceof PendingState) {
            // A pending check-in shows progress with no event text; the boolean is true here and
            // false for the active state below.
            return new ProgressSheetState(null, true);
        }
        if (checkInState instanceof ActiveState) {
            // An active check-in shows progress along with the latest event message, if any.
            return new ProgressSheetState(eventMessage, false);
        }
        if (checkInState instanceof HiddenState) {
            // The hidden and inactive states both map to the shared ALL_HIDDEN filter.
            return VisibilityFilter.ALL_HIDDEN;
        }
        if (checkInState instanceof NotReadyState) {
            // Reasons are compared with `equals` against singleton instances. Only
            // `CheckedOutReason` is matched by type, because it carries a subscription value.
            NotReadyReason reason = ((NotReadyState) checkInState).details;
            if (reason.equals(PendingReason.INSTANCE)) {
                return new BluetoothSheetState(eventMessage);
            }
            if (reason.equals(StartingReason.INSTANCE)) {
                return new BluetoothSheetState(eventMessage);
            }
            if (reason.equals(ActivityPermissionMissingReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.easyride_motion_fitness_permissions_alert_subtitle, null), new Text(StringResourceIds4.easyride_onboarding_physical_activity_permissions_text, null), DrawableIds3.ic_fitness, StringResourceIds4.easyride_onboarding_activity_permisson_activate_button_description, null, ProblemAction.ACTIVITY_RECOGNITION_PERMISSION_MISSING, null, 80);
            }
            if (reason.equals(ConnectivityMissingReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.error_connection_cannotconnect_title, null), new Text(StringResourceIds4.error_connection_cannotconnect_message, null), 0, StringResourceIds4.easy_ride_idletracking_info_button_title, null, ProblemAction.CONNECTIVITY_MISSING, null, 84);
            }
            // The insufficient-location and location-accuracy reasons give the same sheet and the
            // same LOCATION_INSUFFICIENT action.
            if (reason.equals(LocationInsufficientReason.INSTANCE)) {
                return new ErrorState4(new Text(accuracyTitle, null), new Text(accuracyMessage, null), DrawableIds3.ic_gps_disabled, StringResourceIds4.label_change_location_permission, null, ProblemAction.LOCATION_INSUFFICIENT, null, 80);
            }
            if (reason.equals(LocationAccuracyReason.INSTANCE)) {
                return new ErrorState4(new Text(accuracyTitle, null), new Text(accuracyMessage, null), DrawableIds3.ic_gps_disabled, StringResourceIds4.label_change_location_permission, null, ProblemAction.LOCATION_INSUFFICIENT, null, 80);
            }
            if (reason.equals(NoStopsNearbyReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.error_no_stops_nearby_title, null), new Text(StringResourceIds4.error_no_stops_nearby_message, null), 0, null, null, null, null, 124);
            }
            // The preference counts check-ins still allowed without bluetooth and defaults to 3
            // when never stored. Example: stored value 2, so this grace sheet with a secondary
            // do-later button is used; stored value 0, so the check below gives the plain
            // unauthorized sheet.
            if (reason.equals(BluetoothUnauthorizedReason.INSTANCE) && preferences.getPreferences().getInt("KEY_NUMBER_OF_ALLOWED_CHECKINS_WITHOUT_BLUETOOTH", 3) > 0) {
                Text title = new Text(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_title, null);
                // `getClass()` throws NullPointerException if the view model's context is null, so
                // it acts as a null check before `resolve`.
                appContext.getClass();
                ContextUtils.resolve(appContext);
                return new ErrorState4(title, new Text(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_text_main, null), DrawableIds3.ic_bluetooth_disabled, StringResourceIds4.label_authorize_bluetooth, Integer.valueOf(StringResourceIds4.label_do_later), ProblemAction.BLUETOOTH_UNAVAILABLE, null, 64);
            }
            // Reached only when the grace count is zero or less. It must stay after the
            // grace-period check, or that check could never match.
            if (reason.equals(BluetoothUnauthorizedReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.easyride_bluetooth_unauthorized_sheet_title, null), new Text(StringResourceIds4.easyride_bluetooth_unauthorized_sheet_text, null), DrawableIds3.ic_bluetooth_disabled, StringResourceIds4.label_authorize_bluetooth, null, ProblemAction.BLUETOOTH_UNAVAILABLE, null, 80);
            }
            // Same grace rule as for the unauthorized reason: disabled bluetooth with a positive
            // count gets the unauthorized grace sheet, with the authorize label and a do-later
            // button.
            if (reason.equals(BluetoothDisabledReason.INSTANCE) && preferences.getPreferences().getInt("KEY_NUMBER_OF_ALLOWED_CHECKINS_WITHOUT_BLUETOOTH", 3) > 0) {
                Text title = new Text(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_title, null);
                appContext.getClass();
                ContextUtils.resolve(appContext);
                return new ErrorState4(title, new Text(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_text_main, null), DrawableIds3.ic_bluetooth_disabled, StringResourceIds4.label_authorize_bluetooth, Integer.valueOf(StringResourceIds4.label_do_later), ProblemAction.BLUETOOTH_UNAVAILABLE, null, 64);
            }
            if (reason.equals(BluetoothDisabledReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.easyride_bluetooth_disabled_sheet_title, null), new Text(StringResourceIds4.easyride_bluetooth_disabled_sheet_text, null), DrawableIds3.ic_bluetooth_disabled, enableBluetoothLabel, null, ProblemAction.BLUETOOTH_UNAVAILABLE, null, 80);
            }
            // The subscription enum's ordinal indexes the switch map, and the case number picks
            // one of three sheets. Both 1 and 3 use the SERVER_CHECK_OUT action, while 2 uses
            // JOURNEY_EXPIRED.
            if (reason instanceof CheckedOutReason) {
                int subscriptionCase = SubscriptionSwitchMap.$SwitchMap$ch$sbb$mobile$android$vnext$common$dto$myride$MyRideSubscriptionModel[((CheckedOutReason) reason).subscription.ordinal()];
                if (subscriptionCase == 1) {
                    return new ErrorState4(new Text(StringResourceIds4.easyride_checkedin_elsewhere_title, null), new Text(StringResourceIds4.easyride_checkedin_elsewhere_message, null), 0, StringResourceIds4.cockpit_really_deactivate_button, null, ProblemAction.SERVER_CHECK_OUT, null, 84);
                }
                if (subscriptionCase == 2) {
                    return new ErrorState4(new Text(StringResourceIds4.label_easyride, null), new Text(StringResourceIds4.easyride_automatic_checkout_message, null), 0, StringResourceIds4.cockpit_really_deactivate_button, null, ProblemAction.JOURNEY_EXPIRED, null, 84);
                }
                if (subscriptionCase == 3) {
                    return new ErrorState4(new Text(StringResourceIds4.label_easyride, null), new Text(StringResourceIds4.easyride_automatic_checkout_offline_message, null), 0, StringResourceIds4.cockpit_really_deactivate_button, null, ProblemAction.SERVER_CHECK_OUT, null, 84);
                }
                // Any case number other than 1, 2 or 3 ends here; if `unreachable` returns, the
                // caller gets null.
                Assertions.unreachable();
                return null;
            }
            if (reason.equals(UnsupportedLocationReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.easy_ride_unsupported_location_alert_title, null), new Text(StringResourceIds4.easy_ride_unsupported_location_alert_message, null), 0, null, null, null, null, 124);
            }
            if (reason.equals(BatteryOptimizedReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.label_battery_backround_activity_optimized, null), new Text(StringResourceIds4.easy_ride_battery_optimization_alert_message, null), 0, StringResourceIds4.label_resolve_restriction, null, ProblemAction.BATTERY_OPTIMIZED, null, 84);
            }
            if (reason.equals(ClientIssueReason.INSTANCE)) {
                return new ErrorState4(new Text(StringResourceIds4.easy_ride_client_issue_alert_title, null), new Text(StringResourceIds4.easy_ride_client_issue_alert_message, null), 0, null, null, null, null, 124);
            }
            Assertions.unreachable();
            return null;
        }
        // The state is ready, and the notification channel for automatic ticketing is checked
        // next. If it is fine, every control is visible and enabled and the event message is kept;
        // if not, the notification-permission sheet is shown instead.
        if (checkInState instanceof ReadyState) {
            appContext.getClass();
            SbbApplication application = (SbbApplication) ((SbbApplication) appContext);
            // Casts the view model's context to the application class, which throws
            // ClassCastException for any other Context.
            return new NotificationChannelManager2(application).getChannelStatus(NotificationChannelType.AUTOMATIC_TICKETING).isOk() ? new AllVisibleAndEnabled(eventMessage) : new ErrorState4(new Text(StringResourceIds4.notificationions_deactivated_label, null), new Text(StringResourceIds4.label_push_permissions_activate_android, null), DrawableIds3.ic_bell_disabled, new Integer(StringResourceIds4.label_open_settings), null, ProblemAction.NOTIFICATION_PERMISSION_MISSING, null, 80);
        }
        if (checkInState instanceof InactiveState) {
            return VisibilityFilter.ALL_HIDDEN;
        }
        // Defaults are the info button label and info icon. Each issue branch fills a triple of
        // title id, message id and action, and may override the icon, button label and secondary
        // button.
        if (checkInState instanceof IdleTrackingState) {
            IdleTrackingIssue issue = ((IdleTrackingState) checkInState).status.issue;
            // A missing issue is logged and yields null rather than a sheet.
            if (issue == null) {
                Logger2.error("Required value was null.");
                return null;
            }
            int buttonTitle = StringResourceIds4.easy_ride_idletracking_info_button_title;
            int icon = DrawableIds3.ic_info;
            LayerEntry entry;
            Integer secondaryButtonTitle;
            // Battery-optimization and server-communication issues keep the default info icon and
            // button label. Any issue not listed gets the location sheet with the GPS-disabled
            // icon.
            if (issue instanceof ActivityRecognitionIssue) {
                icon = DrawableIds3.ic_fitness;
                entry = new LayerEntry(new Integer(StringResourceIds4.easyride_motion_fitness_permissions_alert_subtitle), new Integer(StringResourceIds4.easy_ride_idletracking_activity_recognition_permission_description), ProblemAction.ACTIVITY_RECOGNITION_PERMISSION_MISSING);
                secondaryButtonTitle = null;
            } else if (issue instanceof NotificationIssue) {
                icon = DrawableIds3.ic_bell_disabled;
                entry = new LayerEntry(new Integer(StringResourceIds4.easyride_notification_permissions_alert_subtitle), new Integer(StringResourceIds4.easy_ride_idletracking_notification_permission_description), ProblemAction.NOTIFICATION_PERMISSION_MISSING);
                secondaryButtonTitle = null;
            } else if (issue instanceof BatteryOptimizationIssue) {
                entry = new LayerEntry(new Integer(StringResourceIds4.label_battery_backround_activity_optimized), new Integer(StringResourceIds4.easy_ride_idletracking_battery_optimization_description), ProblemAction.BATTERY_OPTIMIZED);
                secondaryButtonTitle = null;
            } else if (issue instanceof ServerCommunicationIssue) {
                entry = new LayerEntry(new Integer(StringResourceIds4.error_connection_cannotconnect_title), new Integer(StringResourceIds4.easy_ride_idletracking_server_communication_description), ProblemAction.CONNECTIVITY_MISSING);
                secondaryButtonTitle = null;
            } else if (issue instanceof BluetoothDisabledIssue) {
                icon = DrawableIds3.ic_bluetooth_disabled;
                buttonTitle = StringResourceIds4.label_enable_bluetooth;
                // Same grace rule and default of 3 as in the not-ready branch; a positive count
                // adds the do-later button and uses the grace-period texts.
                if (preferences.getPreferences().getInt("KEY_NUMBER_OF_ALLOWED_CHECKINS_WITHOUT_BLUETOOTH", 3) > 0) {
                    secondaryButtonTitle = new Integer(StringResourceIds4.label_do_later);
                    Integer title = new Integer(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_title);
                    ContextUtils.resolve(context);
                    entry = new LayerEntry(title, new Integer(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_text_main), ProblemAction.BLUETOOTH_UNAVAILABLE);
                } else {
                    entry = new LayerEntry(new Integer(StringResourceIds4.easyride_bluetooth_disabled_sheet_title), new Integer(StringResourceIds4.easyride_bluetooth_disabled_sheet_text), ProblemAction.BLUETOOTH_UNAVAILABLE);
                    secondaryButtonTitle = null;
                }
            } else if (issue instanceof BluetoothUnauthorizedIssue) {
                icon = DrawableIds3.ic_bluetooth_disabled;
                buttonTitle = StringResourceIds4.label_authorize_bluetooth;
                if (preferences.getPreferences().getInt("KEY_NUMBER_OF_ALLOWED_CHECKINS_WITHOUT_BLUETOOTH", 3) > 0) {
                    secondaryButtonTitle = new Integer(StringResourceIds4.label_do_later);
                    Integer title = new Integer(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_title);
                    ContextUtils.resolve(context);
                    entry = new LayerEntry(title, new Integer(StringResourceIds4.easyride_bluetooth_unauthorized_grace_period_sheet_text_main), ProblemAction.BLUETOOTH_UNAVAILABLE);
                } else {
                    entry = new LayerEntry(new Integer(StringResourceIds4.easyride_bluetooth_unauthorized_sheet_title), new Integer(StringResourceIds4.easyride_bluetooth_unauthorized_sheet_text), ProblemAction.BLUETOOTH_UNAVAILABLE);
                    secondaryButtonTitle = null;
                }
            } else {
                icon = DrawableIds3.ic_gps_disabled;
                entry = new LayerEntry(new Integer(StringResourceIds4.easy_ride_idletracking_info_title), new Integer(StringResourceIds4.easy_ride_idletracking_info_description_redesign), ProblemAction.LOCATION_INSUFFICIENT);
                secondaryButtonTitle = null;
            }
            // The triple is unpacked in order: first is the title id, second is the message id,
            // third is the action.
            int titleId = ((Number) entry.first).intValue();
            int messageId = ((Number) entry.second).intValue();
            ProblemAction action = (ProblemAction) entry.third;
            Text title = new Text(titleId, null);
            // Every idle-tracking message is formatted with the single argument "0", whichever
            // issue was picked.
            List formatArgs = CollectionsKt.listOf("0");
            Text message = new Text(messageId, formatArgs);
            // Unlike the not-ready sheets, idle-tracking sheets always carry a tracking screen and
            // pass the button label as an Integer.
            return new ErrorState4(title, message, icon, new Integer(buttonTitle), secondaryButtonTitle, action, new TrackingScreen("EasyRide Hinweis Ortungsdienst", true, null, null, null, 28));
        }
        if (checkInState instanceof BlockedUserState) {
            BlockedUserError error = ((BlockedUserState) checkInState).error;
            // Title and message come from the error object, and a resource id is passed alongside
            // each one.
            return new ErrorState4(new Text(error.title, 4, new Integer(StringResourceIds4.easyride_blocked_user_error_title)), new Text(error.message, 4, new Integer(StringResourceIds4.easyride_blocked_user_error_text)), 0, new Integer(StringResourceIds4.easyride_blocked_user_error_contact_form), null, ProblemAction.OPEN_CONTACT_FORM, null, 84);
        }
        if (checkInState instanceof AuthenticationFailedState) {
            return new ErrorState4(new Text(StringResourceIds4.easy_ride_authentication_failed_alert_title, null), new Text(StringResourceIds4.easy_ride_authentication_failed_alert_message, null), 0, new Integer(StringResourceIds4.label_retry_retry), null, ProblemAction.RETRY_AUTH, null, 84);
        }
        if (checkInState instanceof ManualGaErrorState) {
            return new ErrorState4(new Text(StringResourceIds4.easy_ride_start_ride_traveller_has_manual_ga_error_alert_title, null), new Text(StringResourceIds4.easy_ride_start_ride_traveller_has_manual_ga_error_alert_message, null), 0, null, null, null, null, 124);
        }
        // A custom error carries its own title and message Text and gets no icon, buttons or
        // action.
        if (checkInState instanceof CustomErrorState) {
            CustomErrorState customError = (CustomErrorState) checkInState;
            return new ErrorState4(customError.title, customError.message, 0, null, null, null, null, 124);
        }
        if (checkInState instanceof GtcUpdateState) {
            return new ErrorState4(new Text(StringResourceIds4.easyride_gtc_update_title, null), new Text(StringResourceIds4.easyride_onboarding_gtc_info, null), 0, new Integer(StringResourceIds4.label_continue), null, ProblemAction.AGB_UPDATE, null, 84);
        }
        // Outstanding payment is the last state handled; any other state type ends in
        // `unreachable` and returns null.
        if (!(checkInState instanceof OutstandingPaymentState)) {
            Assertions.unreachable();
            return null;
        }
        int paymentTitle = StringResourceIds4.easyride_outstanding_payment_title;
        // The only sheet here with both a primary and a secondary button from fixed resources, one
        // to settle the payment and one to show it, together with a tracking screen.
        return new ErrorState4(new Text(paymentTitle, null), new Text(StringResourceIds4.easyride_outstanding_payment_message, null), 0, new Integer(StringResourceIds4.easyride_settle_outstanding_payment_button), new Integer(StringResourceIds4.easyride_show_outstanding_payment_button), ProblemAction.SELECT_PAYMENT_METHOD, new TrackingScreen("Zahlung ausstehend", true, null, null, null, 28), 4);
    }
}

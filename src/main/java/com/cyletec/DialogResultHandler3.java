/*
 * Handles dialog results for CommuteDetailFragment: invoke receives a request key and a result
 * Bundle, and kind decides how they are read. Kind 0 acts on the option picked in the route's list
 * dialog: it switches direction, opens the editor, asks for delete confirmation or toggles
 * notifications. Kind 1 launches the view model's ViewStateUpdateContinuation after a delete
 * confirmation or after an error-dialog result of 1. Kind 2 refreshes the view model on an
 * error-dialog result of 1. Any other kind opens either a business or a customer link resource
 * through an ACTION_VIEW intent. Every path returns Unit.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;

public final class DialogResultHandler3 implements Function2 {
    public final int kind;
    public final CommuteDetailFragment fragment;

    public DialogResultHandler3(CommuteDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        int kind = this.kind;
        String label = null;
        Unit unit = Unit.INSTANCE;
        CommuteDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                String requestKey2 = (String) requestKey;
                Bundle result2 = (Bundle) result;
                String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
                // The picked entry is identified by its string resource id, and each branch below
                // matches one option by id. An id that matches none does nothing and still returns
                // Unit.
                int selectionId = TextUtils2.getBundleInt(requestKey2, result2, "KEY_LIST_DIALOG_TEXT_ID_RESULT");
                if (selectionId == StringResourceIds2.commuting_detail_options_show_outward_journey) {
                    fragment.selectDirection(CommutingRouteDirection.OUTWARDS);
                } else if (selectionId == StringResourceIds2.commuting_detail_options_show_return_journey) {
                    fragment.selectDirection(CommutingRouteDirection.BACKWARDS);
                } else if (selectionId == StringResourceIds2.tf2_edit_label_title) {
                    fragment.openEditRoute();
                } else if (selectionId == StringResourceIds2.delete) {
                    fragment.getTracker().trackClick(new TrackingClick("L\u00f6schen", new TrackingScreen("Pendlerstrecke Men\u00fc", true, null, null, null, 28), null, null, null, 60));
                    String TAG = SimpleDialogFragment.TAG;
                    String REQUEST_KEY_DELETE_DIALOG = CommuteDetailFragment.REQUEST_KEY_DELETE_DIALOG;
                    String string = fragment.getString(StringResourceIds2.commuting_trips_delete_trip_title);
                    string.getClass();
                    int commuteRouteTitleResId = StringResourceIds2.commuting_trips_delete_trip_message;
                    // The route label is built only when routeState holds a route. Otherwise label
                    // stays null and is passed to getString as the format argument anyway.
                    CommutingRouteDto commutingRouteDto = fragment.getViewModel().routeState.getValue();
                    if (commutingRouteDto != null) {
                        Context requireContext = fragment.requireContext();
                        requireContext.getClass();
                        label = commutingRouteDto.getDepartureDestinationLabel(requireContext, null);
                    }
                    String string2 = fragment.getString(commuteRouteTitleResId, label);
                    string2.getClass();
                    // The confirmation dialog is set up with REQUEST_KEY_DELETE_DIALOG as its
                    // request key and the delete string as its button label, then added under
                    // SimpleDialogFragment.TAG.
                    FragmentUtils.addFragment(fragment, DialogArgsFactory.newArgs(REQUEST_KEY_DELETE_DIALOG, string, string2, StringResourceIds2.delete, 0, new TrackingScreen("Pendlerstrecke löschen", true, null, null, null, 28), null, 616), TAG);
                } else if (selectionId == StringResourceIds2.commuting_activate_notifications || selectionId == StringResourceIds2.commuting_pause_notifications) {
                    // isNotificationsActive is read here, and again for the announcement text,
                    // before refresh() runs. Both the tracked label and the announced message
                    // therefore follow the state as it was before the refresh.
                    fragment.getTracker().trackClick(fragment.getViewModel().isNotificationsActive() ? new TrackingClick("Benachrichtigungen aktivieren", new TrackingScreen("Pendlerstrecke Menü", true, null, null, null, 28), null, null, null, 60) : new TrackingClick("Benachrichtigungen pausieren", new TrackingScreen("Pendlerstrecke Menü", true, null, null, null, 28), null, null, null, 60));
                    int stringRes = fragment.getViewModel().isNotificationsActive() ? StringResourceIds2.commute_list_notifications_activated_accessibility_label : StringResourceIds2.commute_list_notifications_paused_accessibility_label;
                    ViewBinding viewBinding = fragment.getBinding();
                    viewBinding.getClass();
                    View root = ((CommuteDetailBinding) viewBinding).root;
                    String string3 = fragment.getString(stringRes);
                    string3.getClass();
                    Context context = root.getContext();
                    context.getClass();
                    // The announcement is posted only when accessibility is enabled. Posting to
                    // the root view queues it on that view's message queue, so it runs after the
                    // current work.
                    if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                        AccessibilityManager accessibilityManager = AccessibilityUtils.getAccessibilityManager(context);
                        // The posted announcement of the new notification state (the view's
                        // accessibility announcement, as AccessibilityUtils.announce makes it).
                        root.post(() -> AccessibilityUtils.announce(root, string3));
                    }
                    fragment.getViewModel().refresh();
                }
                return unit;
            case 1:
                String key = (String) requestKey;
                Bundle bundle = (Bundle) result;
                String str2 = CommuteDetailFragment.REQUEST_KEY_PREFIX;
                // A delete confirmation is recognised when the simple-dialog result equals the
                // delete string id. Otherwise an error-dialog result of 1 launches the same
                // coroutine; that value is read straight from the bundle rather than through
                // TextUtils2.
                if (TextUtils2.getBundleInt(key, bundle, "KEY_SIMPLE_DIALOG_RESULT") == StringResourceIds2.delete) {
                    fragment.getTracker().trackClick(new TrackingClick("L\u00f6schen", new TrackingScreen("Pendlerstrecke löschen", true, null, null, null, 28), null, null, null, 60));
                    CommuteDetailViewModel viewModel = fragment.getViewModel();
                    // The coroutine runs in the view model's scope, so its lifetime is tied to the
                    // view model rather than to the fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewStateUpdateContinuation(viewModel, null));
                } else if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    CommuteDetailViewModel viewModel2 = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewStateUpdateContinuation(viewModel2, null));
                }
                return unit;
            case 2:
                String key2 = (String) requestKey;
                Bundle bundle2 = (Bundle) result;
                String str3 = CommuteDetailFragment.REQUEST_KEY_PREFIX;
                // Only a result of 1 triggers a refresh; any other value leaves the screen as it
                // is.
                if (TextUtils2.getBundleInt(key2, bundle2, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.getViewModel().refresh();
                }
                return unit;
            default:
                String key3 = (String) requestKey;
                Bundle bundle3 = (Bundle) result;
                String str4 = CommuteDetailFragment.REQUEST_KEY_PREFIX;
                if (TextUtils2.getBundleInt(key3, bundle3, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    Context requireContext2 = fragment.requireContext();
                    requireContext2.getClass();
                    // Preferences are read only after a result of 1, and only to choose which link
                    // resource is opened.
                    Cache appPreferences = Cache.FACTORY.getInstance(requireContext2);
                    PaymentMethodInfo paymentMethodInfo;
                    String link;
                    // This dialog is the prevented purchase's; the business link is used when the
                    // default payment method is a business (B2B) one, else (none too) the customer
                    // link. (The other version also checked a stored prevented flag and its payment
                    // info's business flag, which stand nowhere here.)
                    if ((paymentMethodInfo = appPreferences.getDefaultPaymentMethodInfo()) != null && paymentMethodInfo instanceof PaymentMethodInfo.B2B) {
                        link = requireContext2.getString(StringResourceIds2.fahrplan_prevent_purchase_link_business);
                    } else {
                        link = requireContext2.getString(StringResourceIds2.fahrplan_prevent_purchase_link_customer);
                    }
                    link.getClass();
                    String url = StringsKt.replace(StringsKt.trim(link).toString(), "\"", "", false);
                    Uri uri = Uri.parse(!StringsKt.contains(url, "://", false) ? "http://".concat(url) : url);
                    requireContext2.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                return unit;
        }
    }
}

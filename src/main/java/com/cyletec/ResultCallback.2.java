/*
 * Handles fragment results and list clicks for ConnectionOverviewFragment in one Function2, where
 * kind chooses the branch. Kinds 0 and 3 take results from the extended-search and date-time
 * screens, store them on the view model and reload. Kind 1 handles a purchase tap on a connection
 * row, and kind 2 handles saving a trip from a row. Kind 4 runs the view model's stored action
 * when the error dialog returns 1, and any other kind launches background work for an app id.
 * Every branch returns Unit, and the branches share state only through the fragment's view model.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.NotificationActionDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultCallback implements Function2 {
    /**
     * Values 0 to 4 have their own branches; every other value goes to the default branch.
     */
    public final int kind;
    public final ConnectionOverviewFragment owner;

    public ResultCallback(ConnectionOverviewFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        // A Kotlin Function2 must return something, so each branch returns Unit.INSTANCE.
        Unit result = Unit.INSTANCE;
        // Stays null so that no button label is passed when there is no first action.
        String noLabel = null;
        ConnectionOverviewFragment connectionOverviewFragment = this.owner;
        switch (i) {
            case 0: {
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                String screenName = ConnectionOverviewFragment.CANONICAL_NAME;
                // The getClass calls are null checks: a null request key or bundle throws
                // NullPointerException before any state changes.
                requestKey.getClass();
                bundle.getClass();
                // If the dismiss key is present, the branch returns at once, even if a config is
                // also in the bundle.
                if (bundle.containsKey("RESULT_KEY_DISMISS")) {
                    return result;
                }
                // If no config is found under RESULT_KEY_CONFIG, nothing is stored, reloaded or
                // tracked.
                ExtendedSearchConfig extendedSearchConfig = (ExtendedSearchConfig) BaseState.getParcelableCompat(bundle, "RESULT_KEY_CONFIG", ExtendedSearchConfig.class);
                if (extendedSearchConfig != null) {
                    MutableStateFlow connectionOverviewRequest = connectionOverviewFragment.getViewModel().searchConfigState;
                    connectionOverviewRequest.getClass();
                    // The new config is put into searchConfigState before reload is called, and
                    // the screen is tracked only after the reload has been requested.
                    connectionOverviewRequest.setValue(extendedSearchConfig);
                    ConnectionOverviewViewModel connectionOverviewViewModel = connectionOverviewFragment.getViewModel();
                    connectionOverviewViewModel.reload();
                    connectionOverviewFragment.trackScreen(new TrackingScreen("Erweiterte Suche", true, null, null, null, 28));
                }
                return result;
            }
            case 1: {
                // In kinds 1 and 2, first is the tapped row position and second is the adapter
                // that holds the row.
                int position = (Integer) first;
                ConnectionOverviewAdapter connectionOverviewAdapter = (ConnectionOverviewAdapter) second;
                String screenName = ConnectionOverviewFragment.CANONICAL_NAME;
                connectionOverviewAdapter.getClass();
                ConnectionItem2 connectionAt = connectionOverviewAdapter.getConnectionAt(position);
                // One fresh id for this tap, shared by the callback and by whichever coroutine
                // ends up launched.
                String randomUuid = AppUtils.randomUuid();
                IndexedCallback callback = new IndexedCallback(17, connectionOverviewFragment, randomUuid);
                PurchaseFlowDto purchaseFlowDto2 = connectionAt.purchaseFlow;
                // If purchases are delegated, the application context is cast to the application
                // class and its purchase handler runs. The row's status message and purchase flow
                // are not looked at.
                if (((Boolean) connectionOverviewFragment.delegatePurchaseToApp.getValue()).booleanValue()) {
                    Context applicationContext = connectionOverviewFragment.requireContext().getApplicationContext();
                    applicationContext.getClass();
                    ((SbbApplication) ((AppContext2) applicationContext)).handlePurchaseRequest();
                } else {
                    // The checks run in this order. A status message blocks the purchase and shows
                    // a dialog. Then a purchasable flow launches the purchase coroutine. Then a
                    // missing flow launches the ticket coroutine. Otherwise the flow is present
                    // but not purchasable, and its info text is shown.
                    StatusMessageDto statusMessageDto = connectionAt.statusMessage;
                    if (statusMessageDto != null) {
                        NotificationActionDto notificationActionDto = statusMessageDto.notificationAction;
                        // Only an ActionsDto notification can supply an action. Any other
                        // notification type, a null action list or an empty list leaves
                        // firstAction null.
                        NotificationActionDto.ActionsDto actionsDto = notificationActionDto instanceof NotificationActionDto.ActionsDto ? (NotificationActionDto.ActionsDto) notificationActionDto : null;
                        List<ActionDto> actions = actionsDto != null ? actionsDto.getActions() : null;
                        ActionDto firstAction = actions != null ? (ActionDto) CollectionsKt.firstOrNull(actions) : null;
                        // Stored on the view model because kind 4 reads it back and runs it when
                        // the dialog result is 1. Each blocked tap overwrites it, even with null.
                        connectionOverviewFragment.getViewModel().action = firstAction;
                        String tag = ErrorDialogFragment.TAG;
                        String dialogRequestKey = ConnectionOverviewFragment.REQUEST_KEY_PREVENT_PURCHASE_DIALOG_KEY;
                        // The status title and message become the dialog's title and body, shown
                        // in the HINT style.
                        UiError uiError = new UiError(new Text(statusMessageDto.title, 6, null), new Text(statusMessageDto.message, 6, null), null, AlertStyle.HINT, 60);
                        String label = firstAction != null ? firstAction.localizedLabel : noLabel;
                        // The dialog is added under ErrorDialogFragment.TAG with the
                        // prevent-purchase request key. The first action's label, if there is one,
                        // goes in as the button text.
                        FragmentUtils.addFragment(connectionOverviewFragment, TypeSystemContext.newErrorDialog(dialogRequestKey, uiError, 0, 0, 0, connectionOverviewFragment.requireContext().getString(StringResourceIds2.ticket_purchase_not_possible_error_popup_title), label, null, false, null, null, 8092), ErrorDialogFragment.TAG);
                        // The tapped row is refreshed after the dialog is added; the
                        // not-purchasable branch does the same.
                        connectionOverviewAdapter.notifyItemChanged(position);
                    } else if (purchaseFlowDto2 != null && purchaseFlowDto2.isPurchasable()) {
                        LifecycleOwner viewLifecycleOwner = connectionOverviewFragment.getViewLifecycleOwner();
                        viewLifecycleOwner.getClass();
                        // Launched in the view lifecycle scope, so the purchase work is cancelled
                        // if the fragment's view is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseFlowCoroutine(connectionOverviewFragment, connectionAt, randomUuid, callback, purchaseFlowDto2, null));
                    } else if (purchaseFlowDto2 == null) {
                        LifecycleOwner viewLifecycleOwner = connectionOverviewFragment.getViewLifecycleOwner();
                        viewLifecycleOwner.getClass();
                        // The adapter and position are passed as well, so the ticket coroutine can
                        // work with the same row.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TicketSuspendAction(connectionOverviewFragment, connectionAt, connectionOverviewAdapter, position, randomUuid, callback, null));
                    } else {
                        // Reached only when the flow is present but not purchasable. Its info
                        // title and description fill a dialog with an empty request key.
                        String tag = ErrorDialogFragment.TAG;
                        FragmentUtils.addFragment(connectionOverviewFragment, TypeSystemContext.newErrorDialog("", new UiError(new Text(purchaseFlowDto2.getInfoTitle(), 6, null), new Text(purchaseFlowDto2.getInfoDescription(), 6, null), null, AlertStyle.HINT, 60), 0, 0, 0, connectionOverviewFragment.getString(StringResourceIds2.label_ticketpurchasenotavailable), null, null, false, null, null, 8156), ErrorDialogFragment.TAG);
                        connectionOverviewAdapter.notifyItemChanged(position);
                    }
                }
                return result;
            }
            case 2: {
                // The tracker is resolved only when a click is actually tracked, through getValue.
                AtomicLazy tracker = connectionOverviewFragment.tracker;
                int position = (Integer) first;
                ConnectionOverviewAdapter connectionOverviewAdapter = (ConnectionOverviewAdapter) second;
                String screenName = ConnectionOverviewFragment.CANONICAL_NAME;
                connectionOverviewAdapter.getClass();
                ConnectionItem2 connectionAt = connectionOverviewAdapter.getConnectionAt(position);
                TicketState ticketState = connectionAt.ticketState;
                HintDto hintDto = connectionAt.hint;
                // A hint on the row takes priority over the ticket state. Next, a SAVED ticket
                // opens the details. Anything else launches the save coroutine.
                if (hintDto != null) {
                    FragmentUtils.showHint(connectionOverviewFragment, hintDto);
                    ((Tracker) tracker.getValue()).trackClick(new TrackingClick("Reise speichern", new TrackingScreen("Verbindungs\u00fcbersicht", false, null, null, null, 30), null, null, Objects.requireNonNull(Collections.singletonMap("on_demand", Boolean.TRUE)), 44));
                    connectionOverviewAdapter.notifyItemChanged(position);
                } else if (ticketState == TicketState.SAVED) {
                    String connectionId = connectionAt.connectionId;
                    // A SAVED ticket without a connectionId does nothing: no navigation and no row
                    // refresh.
                    if (connectionId != null) {
                        NavigationHost host = connectionOverviewFragment.requireHostActivity();
                        NavigationTab navigationTab = NavigationTab.TRIPS;
                        String detailClassName = ConnectionDetailFragment.canonicalClassName;
                        SearchTimeMode searchTimeMode = connectionOverviewFragment.getViewModel().searchTimeParameter.timeMode;
                        ((MainActivity) host).showFragmentInTab(navigationTab, ViewFinder.newDetailFragment(new DidComeFrom.ConnectionOverview(connectionId, ticketState, DetailItemType.COMPANION, searchTimeMode)), ConnectionDetailFragment.canonicalClassName);
                        connectionOverviewAdapter.notifyItemChanged(position);
                    }
                } else {
                    LifecycleOwner viewLifecycleOwner2 = connectionOverviewFragment.getViewLifecycleOwner();
                    viewLifecycleOwner2.getClass();
                    // Starts the save in the view lifecycle scope, then tracks the click right
                    // away without waiting for the coroutine to finish.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableSuspendAction(connectionOverviewFragment, connectionAt, null, 27));
                    ((Tracker) tracker.getValue()).trackClick(new TrackingClick("Reise speichern", new TrackingScreen("Verbindungs\u00fcbersicht", false, null, null, null, 30), null, null, Objects.requireNonNull(Collections.singletonMap("on_demand", Boolean.FALSE)), 44));
                }
                return result;
            }
            case 3: {
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                String screenName = ConnectionOverviewFragment.CANONICAL_NAME;
                requestKey.getClass();
                bundle.getClass();
                // Both keys must be present; if either is missing, the bundle is ignored.
                if (bundle.containsKey("RESULT_KEY_DATETIME") && bundle.containsKey("RESULT_KEY_TIMETABLE_TYPE")) {
                    // The time parameter is replaced first, so both the reload and the header
                    // binding below use the new value.
                    connectionOverviewFragment.getViewModel().searchTimeParameter = ConnectionOverviewFragment.readSearchTimeParameter("RESULT_KEY_TIMETABLE_TYPE", bundle, "RESULT_KEY_DATETIME");
                    connectionOverviewFragment.getViewModel().reload();
                    ViewBinding binding = connectionOverviewFragment.binding;
                    // Throws NullPointerException if the binding is null at the moment the result
                    // arrives.
                    binding.getClass();
                    ((ConnectionOverviewBinding) binding).searchHeader.bindSearchTime(connectionOverviewFragment.getViewModel().searchTimeParameter);
                    connectionOverviewFragment.trackScreen(new TrackingScreen("Date-Time-Picker", true, null, null, null, 28));
                }
                return result;
            }
            case 4: {
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                String screenName = ConnectionOverviewFragment.CANONICAL_NAME;
                // Only result 1 runs the action; any other value, or a null stored action, does
                // nothing.
                if (TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    Context context = connectionOverviewFragment.requireContext();
                    context.getClass();
                    ActionDto action = connectionOverviewFragment.getViewModel().action;
                    if (action != null) {
                        // The action gets the fragment's context and null as its second argument.
                        action.performAction(context, null);
                    }
                }
                return result;
            }
            default: {
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                String screenName = ConnectionOverviewFragment.CANONICAL_NAME;
                requestKey.getClass();
                bundle.getClass();
                // Without an app id in the bundle, nothing is launched.
                String id = bundle.getString("RESULT_KEY_APP_ID");
                if (id != null) {
                    ConnectionOverviewViewModel connectionOverviewViewModel2 = connectionOverviewFragment.getViewModel();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(connectionOverviewViewModel2);
                    CoroutineDispatcher defaultValues = Dispatchers.getIO();
                    // Runs on the IO dispatcher in the view model's scope, so the work is tied to
                    // the view model's lifetime, not to the fragment view.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResumableSuspendAction(connectionOverviewViewModel2, id, null, 5));
                }
                return result;
            }
        }
    }
}

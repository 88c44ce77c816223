/*
 * Routes fragment results and connection-list clicks back into a TripBookmarkController, choosing
 * the behaviour from the kind fixed at construction. Kinds 0 and 1, and any other value beyond 3,
 * receive a request key and a Bundle. Kinds 2 and 3 receive an adapter position and the
 * ConnectionOverviewAdapter. Results either update the controller's view model and reload
 * connections, or launch coroutines on the view model scope or the view lifecycle scope. Every
 * branch returns Unit.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.os.BundleCompat;
import android.os.BaseBundle;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.main.MainActivity;

import java.util.Collections;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FragmentResultHandler3
implements Function2 {
    /**
     * 0 handles a date-time result, 1 an app-id result, 2 and 3 connection clicks, and any other
     * value an extended-search result.
     */
    public final int kind;
    public final TripBookmarkController fragment;

    public FragmentResultHandler3(TripBookmarkController controller, int kind) {
        this.kind = kind;
        this.fragment = controller;
    }

    // Dispatches a fragment result or an adapter callback to the fragment according to kind.
    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TripBookmarkController fragment = this.fragment;
        switch (kind) {
            case 0: {
                String requestKey = (String)object;
                Bundle bundle = (Bundle)object2;
                String tag = TripBookmarkController.TAG;
                // These getClass calls serve only as null checks: a null key or bundle throws
                // NullPointerException before anything changes.
                requestKey.getClass();
                bundle.getClass();
                // Both keys must be present. A bundle that carries only one of them is ignored, so
                // nothing reloads or refreshes.
                if (bundle.containsKey("RESULT_KEY_DATETIME") && bundle.containsKey("RESULT_KEY_TIMETABLE_TYPE")) {
                    fragment.getViewModel().dateTimeSelection = TripBookmarkController.readDateTimeResult("RESULT_KEY_TIMETABLE_TYPE", bundle, "RESULT_KEY_DATETIME");
                    // The selection is stored before reloading, so the reload uses the newly
                    // picked time. The search views are refreshed afterwards to show it.
                    fragment.getViewModel().reloadConnections();
                    fragment.refreshSearchViews();
                    fragment.trackScreen(new TrackingScreen("Date-Time-Picker", true, null, null, null, 28));
                }
                return unit;
            }
            case 1: {
                String requestKey = (String)object;
                BaseBundle bundle = (Bundle)object2;
                String tag = TripBookmarkController.TAG;
                requestKey.getClass();
                bundle.getClass();
                String appId = bundle.getString("RESULT_KEY_APP_ID");
                // An absent or null app id makes the result a no-op.
                if (appId != null) {
                    ObserverBridge viewModel = fragment.getViewModel();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // The work runs on the IO dispatcher inside the view model scope, so it can
                    // outlive the fragment's view.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResumableSuspendAction(viewModel, appId, null, 5));
                }
                return unit;
            }
            case 2: {
                int n = (Integer)object;
                ConnectionOverviewAdapter connectionOverviewAdapter = (ConnectionOverviewAdapter)object2;
                String tag = TripBookmarkController.TAG;
                connectionOverviewAdapter.getClass();
                // The clicked row is resolved from the adapter position n.
                ConnectionItem2 connection = connectionOverviewAdapter.getConnectionAt(n);
                LifecycleOwnerCompat viewLifecycleOwner = fragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                // The coroutine is tied to the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkerCoroutine(fragment, connection, null, 0));
                return unit;
            }
            case 3: {
                int n = (Integer)object;
                ConnectionOverviewAdapter connectionOverviewAdapter = (ConnectionOverviewAdapter)object2;
                String tag = TripBookmarkController.TAG;
                connectionOverviewAdapter.getClass();
                ConnectionItem2 connection = connectionOverviewAdapter.getConnectionAt(n);
                TicketState ticketState = connection.state;
                // A connection that is already SAVED opens its detail screen. Any other state
                // starts the save coroutine and records a click.
                if (ticketState == TicketState.SAVED) {
                    String tripId = connection.getTripId();
                    // A saved connection without a trip id does nothing.
                    if (tripId != null) {
                        TabNavigator navigator = fragment.requireHostActivity();
                        FragmentResultHandler5 fragmentResultHandler5 = FragmentResultHandler5.TRIPS;
                        String detailTag = ConnectionDetailFragment.canonicalClassName;
                        ConnectionDetailFragment detailFragment = ViewFinder.newInstance(new DidComeFrom.TimetableInternationalReturnTrip(tripId, ticketState, ListItem4.COMPANION));
                        String canonicalClassName = ConnectionDetailFragment.canonicalClassName;
                        ((MainActivity)navigator).showFragmentInTab(fragmentResultHandler5, detailFragment, canonicalClassName);
                        // The row is rebound after navigation so it reflects any state change.
                        connectionOverviewAdapter.notifyItemChanged(n);
                    }
                } else {
                    LifecycleOwnerCompat viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // The save runs in the view lifecycle scope, and the click is tracked at once
                    // without waiting for the save to finish.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(fragment, connection, null, 2));
                    ((Tracker)fragment.tracker.getValue())
                            .trackClick(new TrackingClick("Reise speichern",
                            new TrackingScreen("Verbindungsübersicht Rückfahrt", false, null, null, null, 30), null, null,
                            Objects.requireNonNull(Collections.singletonMap("on_demand", Boolean.FALSE)), 44));
                }
                return unit;
            }
            default: {
                String requestKey = (String)object;
                Bundle bundle = (Bundle)object2;
                String tag = TripBookmarkController.TAG;
                requestKey.getClass();
                bundle.getClass();
                ExtendedSearchConfig config;
                // A dismiss key wins even when a config is also present. A missing or null config
                // is ignored as well.
                if (!bundle.containsKey("RESULT_KEY_DISMISS") && (config = (ExtendedSearchConfig)BundleCompat.getParcelable(bundle, "RESULT_KEY_CONFIG", ExtendedSearchConfig.class)) != null) {
                    MutableStateFlow searchState = fragment.getViewModel().extendedSearchConfig;
                    searchState.getClass();
                    // The new config is pushed into the state flow before reloading, so the reload
                    // sees it.
                    searchState.setValue(config);
                    fragment.getViewModel().reloadConnections();
                    fragment.trackScreen(new TrackingScreen("Erweiterte Suche", true, null, null, null, 28));
                }
                return unit;
            }
        }
    }
}

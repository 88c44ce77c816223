package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The kinds of ItemActionListener that no file of the tree builds (the kind-1 row action), moved out of it as
 * they stand in round 16; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ItemActionListenerLibrary implements TravelerSelectionView, OnItemActionListener, ItemClickCallback {
    public final int mode;
    public final BaseBindingFragment fragment;

    ItemActionListenerLibrary(BaseBindingFragment viewBindingFragment, int i) {
        this.mode = i;
        this.fragment = viewBindingFragment;
    }

    @Override
    public void onLoading() {
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
        commuteDetailFragment.getViewModel().refresh();
    }

    @Override
    public void onRefresh() {
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
        commuteDetailFragment.getViewModel().loadConnections(TripPhase.END);
    }

    @Override
    public void onReload() {
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
        commuteDetailFragment.reload();
    }

    @Override
    public void onReset() {
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
        commuteDetailFragment.getViewModel().reset();
    }

    @Override
    public void onRefreshStart() {
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
        commuteDetailFragment.getViewModel().loadConnections(TripPhase.START);
    }

    @Override
    public void onSelected(ConnectionItem3 connectionItem) {
        connectionItem.getClass();
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        LifecycleOwner viewLifecycleOwner = commuteDetailFragment.getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // Runs in the view's lifecycle scope, so the save is cancelled when the fragment's view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommuteTripSaver(commuteDetailFragment, connectionItem, null));
    }

    @Override
    public void onTravelClassChanged(ConnectionItem3 connectionItem, TravelClass travelClass) {
        // Only null-checks travelClass and has no other effect.
        travelClass.getClass();
    }

    @Override
    public final void onItemAction(int i) {
        Object obj = this.fragment;
        switch (this.mode) {
            case 1: {
                CommuteListFragment commuteListFragment = (CommuteListFragment) obj;
                androidx.recyclerview.widget.RecyclerView.Adapter dVar = commuteListFragment.adapter;
                if (dVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Rebinds row i before the confirmation dialog opens.
                dVar.notifyItemChanged(i);
                Context context = commuteListFragment.requireContext();
                context.getClass();
                MultiTypeAdapter routeAdapter = commuteListFragment.adapter;
                if (routeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Object[] args = new Object[1];
                Object route = routeAdapter.items.get(i);
                route.getClass();
                CommutingRouteItem commutingRouteItem = (CommutingRouteItem) route;
                // The route's resolved name fills the placeholder in the delete message.
                args[0] = commutingRouteItem.commutingRouteDto.getDepartureDestinationLabel(context, null);
                String tag = SimpleDialogFragment.TAG;
                String requestKey = CommuteListFragment.requestKeyDeleteCommutingRoute;
                String title = commuteListFragment.getString(StringResourceIds2.commuting_trips_delete_trip_title);
                title.getClass();
                String message = commuteListFragment.getString(StringResourceIds2.commuting_trips_delete_trip_message, args);
                message.getClass();
                int delete = StringResourceIds2.delete;
                TrackingScreen screen = new TrackingScreen("Pendlerstrecke l\u00f6schen", true, null, null, null, 28);
                Bundle bundle = new Bundle();
                // The route id is carried in the dialog's bundle under this key.
                bundle.putString("KEY_COMMUTING_ROUTE_ID_TO_DELETE", commutingRouteItem.id);
                FragmentUtils.addFragment(commuteListFragment, DialogArgsFactory.create(requestKey, title, message, delete, 0, screen, bundle, 224), SimpleDialogFragment.TAG);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.mode);
        }
    }
}

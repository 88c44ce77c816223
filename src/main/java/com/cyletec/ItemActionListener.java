/*
 * Routes list and screen callbacks to one fragment picked by mode: 0 a CommuteDetailFragment, 1 a
 * CommuteListFragment, 2 a NumberPlatesFragment, any other value a TravelerListFragment. The
 * TravelerSelectionView callbacks and openCommuteRoute cast the fragment without looking at mode,
 * so they need a listener built with the matching fragment. onItemAction either loads a tapped
 * commute connection in a lifecycle-bound coroutine and then puts the timetable or the ticket
 * offers in the detail's place, or rebinds the row at the given position and shows a delete
 * confirmation dialog that carries the item's id in its extras or, for travelers, on the fragment.
 */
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

public final class ItemActionListener implements TravelerSelectionView, OnItemActionListener, ItemClickCallback {
    /**
     * Set once in the constructor; it decides both the branch of onItemAction and the fragment
     * type that fragment is cast to there.
     */
    public final int mode;
    /**
     * Held as the base type and cast on each call; a fragment that does not match the mode ends in
     * ClassCastException.
     */
    public final BaseBindingFragment fragment;

    public ItemActionListener(BaseBindingFragment viewBindingFragment, int i) {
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
        // Loads further connections for TripPhase.END; onRefreshStart below does the same for
        // TripPhase.START.
        commuteDetailFragment.getViewModel().loadConnections(TripPhase.END);
    }

    @Override
    public void onReload() {
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        String str = CommuteDetailFragment.REQUEST_KEY_PREFIX;
        // Goes through the fragment's own reload rather than straight to the view model as the
        // neighbouring callbacks do.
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
        // A null item throws NullPointerException here, before anything is launched.
        connectionItem.getClass();
        CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) this.fragment;
        LifecycleOwner viewLifecycleOwner = commuteDetailFragment.getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed; getViewLifecycleOwner itself throws when no view exists.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommuteTripSaver(commuteDetailFragment, connectionItem, null));
    }

    @Override
    public void onTravelClassChanged(ConnectionItem3 connectionItem, TravelClass travelClass) {
        // Only rejects a null class; a change of class starts no work here.
        travelClass.getClass();
    }

    /**
     * Mode 1: a route card of the commute list opens the route's detail, as the commute push does
     * (MainActivity's b2c_COMMUTE_DETAIL: ARG_COMMUTING_ROUTE_ID, no trip).
     */
    public final void openCommuteRoute(String commutingRouteId) {
        // Casts without checking mode, so this suits only a listener built with a
        // CommuteListFragment.
        CommuteListFragment commuteListFragment = (CommuteListFragment) this.fragment;
        CommuteDetailFragment detailFragment = new CommuteDetailFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("ARG_COMMUTING_ROUTE_ID", commutingRouteId);
        detailFragment.setArguments(arguments);
        // The detail is shown through the list's parent fragment under
        // CommuteDetailFragment.CANONICAL_NAME as its tag.
        commuteListFragment.replaceInParentFragment(detailFragment, CommuteDetailFragment.CANONICAL_NAME, null);
    }

    @Override
    public final void onItemAction(int i) {
        Object obj = this.fragment;
        switch (this.mode) {
            case 0: {
                CommuteDetailFragment commuteDetailFragment = (CommuteDetailFragment) obj;
                ConnectionOverviewAdapter connectionOverviewAdapter = commuteDetailFragment.connectionListAdapter;
                if (connectionOverviewAdapter == null) {
                    // Kotlin lateinit guard: throwUninitializedPropertyAccessException always
                    // throws, so the throw null after it is never reached; the same pattern guards
                    // each adapter read below.
                    Intrinsics.throwUninitializedPropertyAccessException("connectionListAdapter");
                    throw null;
                }
                // i is the adapter position of the tapped row; getConnectionAt maps it to the
                // connection the loader receives together with i.
                ConnectionItem2 connectionAt = connectionOverviewAdapter.getConnectionAt(i);
                // A new id on each tap; the loader and both screens the callback can open all get
                // this same value.
                String stringIdGenerator = AppUtils.randomUuid();
                // Once the connection's purchase flow is loaded and its trip stored under this id
                // (CommuteTripLoader), a purchasable connection opens the international timetable or
                // the ticket offers of the connection, as CaseLambda's connection opener does
                // (CallbackDispatcher in this form, kind 14, stands in no version), in the detail's
                // place in its tab: the detail sits in the tab host itself, so replaceInParentFragment
                // went to the activity's manager and laid the new screen over the detail.
                kotlin.jvm.functions.Function1 callback = continueToInternational -> {
                    // The loader's result arrives untyped and is unboxed as Boolean, so a null
                    // here would throw.
                    if ((Boolean) continueToInternational) {
                        // Both screens go into R.id.fragmentContainer of the detail's parent
                        // manager with the same id and a true flag; only the factory and the tag
                        // differ.
                        commuteDetailFragment.replaceWithTransitions(TimetableInternationalFactory.newInstance(stringIdGenerator, true), TimetableInternationalContainerFragment.tag, null, commuteDetailFragment.getParentFragmentManager(), ch.sbb.mobile.android.vnext.R.id.fragmentContainer);
                    } else {
                        commuteDetailFragment.replaceWithTransitions(ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingFragmentFactory.createConnectionFragment(stringIdGenerator, true), TicketOffersFragment2.KEY_PREFIX, null, commuteDetailFragment.getParentFragmentManager(), ch.sbb.mobile.android.vnext.R.id.fragmentContainer);
                    }
                    return kotlin.Unit.INSTANCE;
                };
                // getValue() is unboxed, so the compact flag must hold a non-null value whenever a
                // row is tapped.
                if (commuteDetailFragment.isConnectionListCompact.getValue().booleanValue()) {
                    // (SbbApplication.handleCompactConnectionClick stood here: the myRIDE variant's own handling,
                    // which stands in no version; isMyRide() keeps this branch off here.)
                    return;
                } else {
                    LifecycleOwner viewLifecycleOwner = commuteDetailFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // Nothing is opened directly here; position, id and callback are handed to
                    // CommuteTripLoader, which runs in the view's lifecycle scope and is cancelled
                    // with the view.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CommuteTripLoader(connectionAt, commuteDetailFragment, i, stringIdGenerator, callback, null));
                    return;
                }
            }
            case 1: {
                CommuteListFragment commuteListFragment = (CommuteListFragment) obj;
                // Rebinding row i makes the adapter redraw it from its item before the dialog is
                // added.
                androidx.recyclerview.widget.RecyclerView.Adapter dVar = commuteListFragment.adapter;
                if (dVar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                dVar.notifyItemChanged(i);
                Context context = commuteListFragment.requireContext();
                context.getClass();
                MultiTypeAdapter routeAdapter = commuteListFragment.adapter;
                if (routeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Object[] args = new Object[1];
                // Position i must hold a CommutingRouteItem: a null item throws
                // NullPointerException at getClass and any other type throws ClassCastException.
                Object route = routeAdapter.items.get(i);
                route.getClass();
                CommutingRouteItem commutingRouteItem = (CommutingRouteItem) route;
                // The message's single placeholder gets the route's departure-destination label,
                // built with the fragment's context.
                args[0] = commutingRouteItem.commutingRouteDto.getDepartureDestinationLabel(context, null);
                String tag = SimpleDialogFragment.TAG;
                String requestKey = CommuteListFragment.deleteCommutingRouteKey;
                String title = commuteListFragment.getString(StringResourceIds2.commuting_trips_delete_trip_title);
                title.getClass();
                String message = commuteListFragment.getString(StringResourceIds2.commuting_trips_delete_trip_message, args);
                message.getClass();
                int delete = StringResourceIds2.delete;
                TrackingScreen screen = new TrackingScreen("Pendlerstrecke l\u00f6schen", true, null, null, null);
                Bundle bundle = new Bundle();
                // The route id travels in the dialog's extras under this key.
                bundle.putString("KEY_COMMUTING_ROUTE_ID_TO_DELETE", commutingRouteItem.id);
                // The dialog is added under SimpleDialogFragment.TAG with requestKey as its
                // request key; this listener takes no further part.
                FragmentUtils.addFragment(commuteListFragment, DialogArgsFactory.create(requestKey, title, message, delete, 0, screen, bundle, 224), SimpleDialogFragment.TAG);
                return;
            }
            case 2: {
                NumberPlatesFragment numberPlatesFragment = (NumberPlatesFragment) obj;
                // -1 is RecyclerView's NO_POSITION; the tap is then dropped and no dialog appears.
                // Only this branch checks for it.
                if (i != -1) {
                    androidx.recyclerview.widget.RecyclerView.Adapter dVar2 = numberPlatesFragment.adapter;
                    if (dVar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    dVar2.notifyItemChanged(i);
                    MultiTypeAdapter dVar3 = numberPlatesFragment.adapter;
                    if (dVar3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Object[] args = new Object[1];
                    // Unlike the route branch there is no null check; position i must hold a
                    // NumberPlateItem.
                    NumberPlateItem numberPlateItem = (NumberPlateItem) dVar3.items.get(i);
                    String tag = SimpleDialogFragment.TAG;
                    String requestKey = NumberPlatesFragment.requestKeyDeleteNumberPlate;
                    String string = numberPlatesFragment.getString(StringResourceIds2.label_delete_number_plate);
                    string.getClass();
                    int label_confirm_traveller_deletion = StringResourceIds2.label_confirm_traveller_deletion;
                    // The confirmation text reuses the traveller-deletion string, with the plate
                    // number as its argument.
                    args[0] = numberPlateItem.getModel().getNumberPlate();
                    String string1 = numberPlatesFragment.getString(label_confirm_traveller_deletion, args);
                    string1.getClass();
                    int delete = StringResourceIds2.delete;
                    Bundle bundle = new Bundle();
                    // The plate's model id goes into the dialog's extras under
                    // KEY_NUMBER_PLATE_ID_TO_DELETE.
                    bundle.putString("KEY_NUMBER_PLATE_ID_TO_DELETE", numberPlateItem.getModel().getId());
                    FragmentUtils.addFragment(numberPlatesFragment, DialogArgsFactory.create(requestKey, string, string1, delete, 0, null, bundle, 488), SimpleDialogFragment.TAG);
                }
                return;
            }
            default: {
                // Every mode other than 0, 1 and 2 lands here.
                TravelerListFragment travelerListFragment = (TravelerListFragment) obj;
                androidx.recyclerview.widget.RecyclerView.Adapter dVar5 = travelerListFragment.adapter;
                if (dVar5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                dVar5.notifyItemChanged(i);
                Context contextRequireContext = travelerListFragment.requireContext();
                contextRequireContext.getClass();
                MultiTypeAdapter dVar6 = travelerListFragment.adapter;
                if (dVar6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Object[] args = new Object[1];
                SingleTravelerListItem travelerItem = (SingleTravelerListItem) dVar6.items.get(i);
                // Unlike the other delete branches, the id is kept on the fragment before the
                // dialog appears, and no extras bundle is passed.
                travelerListFragment.setTravelerIdToDelete(travelerItem.getId());
                String tag = SimpleDialogFragment.TAG;
                String requestKey = TravelerListFragment.DELETE_TRAVELER_KEY;
                // Strings here come from the context and from StringResourceIds3 rather than from
                // the fragment.
                String title = contextRequireContext.getString(StringResourceIds3.label_traveller_deletion_title);
                title.getClass();
                int label_confirm_traveller_deletion = StringResourceIds3.label_confirm_traveller_deletion;
                args[0] = travelerItem.getName();
                String message = contextRequireContext.getString(label_confirm_traveller_deletion, args);
                message.getClass();
                FragmentUtils.addFragment(travelerListFragment, DialogArgsFactory.create(requestKey, title, message, StringResourceIds3.delete, 0, null, null, 992), SimpleDialogFragment.TAG);
                return;
            }
        }
    }
}

/*
 * Coroutine body of arity three that, when given a trip and the current time, rebinds the
 * connection detail header of the owning fragment and then lets the fragment's postponed enter
 * transition run. invoke builds a fresh instance for each call, stores the trip and time in its
 * fields, and runs invokeSuspend at once. That body reads the fragment's binding, view model
 * selection and navigation origin, and writes only to views, so it must run where view access is
 * allowed.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.ConnectionDetailHeaderView;

import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ConnectionHeaderUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ConnectionDetailFragment fragment;
    public Trip trip;
    public LocalDateTime currentTime;

    /**
     * The arity 3 passed to the superclass matches the three arguments of invoke: trip, time and
     * continuation.
     */
    public ConnectionHeaderUpdater(ConnectionDetailFragment connectionDetailFragment, Continuation continuation) {
        super(3, continuation);
        this.fragment = connectionDetailFragment;
    }

    @Override
    public final Object invoke(Object trip, Object localDateTime, Object continuation) {
        // A new instance per call keeps the trip and time of one emission from being overwritten
        // by the next.
        ConnectionHeaderUpdater connectionHeaderUpdater = new ConnectionHeaderUpdater(this.fragment, (Continuation) continuation);
        connectionHeaderUpdater.trip = (Trip) trip;
        connectionHeaderUpdater.currentTime = (LocalDateTime) localDateTime;
        Unit unit = Unit.INSTANCE;
        connectionHeaderUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Trip newConnection = this.trip;
        LocalDateTime currentTime = this.currentTime;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure($result);
        ConnectionDetailFragment fragment = this.fragment;
        ConnectionDetailViews views = (ConnectionDetailViews) fragment.binding;
        ConnectionDetailHeaderView headerView = views.headerView;
        boolean hasSelection = fragment.getViewModel().selection.getValue() != null;
        boolean showHeader = fragment.getDidComeFrom().showHeader;
        DidComeFrom didComeFrom = fragment.getDidComeFrom();
        // The proposal stays null unless the fragment was opened from a search on a trip proposal,
        // so the flag passed below is true only for an undismissed proposal.
        DidComeFrom.SearchOnTripProposal proposal = didComeFrom instanceof DidComeFrom.SearchOnTripProposal ? (DidComeFrom.SearchOnTripProposal) didComeFrom : null;
        headerView.bindConnection(newConnection, currentTime, hasSelection, showHeader, proposal != null && !proposal.dismissed, new TripDetailSupplier(fragment, 14));
        // 0 and 8 are View.VISIBLE and View.GONE, so divider and spacer appear exactly when the
        // navigation origin asks for a header.
        views.headerDivider.setVisibility(fragment.getDidComeFrom().showHeader ? 0 : 8);
        views.headerSpacer.setVisibility(fragment.getDidComeFrom().showHeader ? 0 : 8);
        // Called after the header is bound, so the entry animation starts with the header already
        // filled in.
        fragment.startPostponedEnterTransition();
        return Unit.INSTANCE;
    }
}

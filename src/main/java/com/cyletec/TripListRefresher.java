/*
 * Turns one snapshot of trip-list inputs into a list of display items, as a Kotlin suspend lambda
 * taking six values plus a continuation. invoke copies the first five values into a fresh instance
 * and runs invokeSuspend on it. invokeSuspend adds an optional stale-sync indicator, then the
 * query item, a title and rows for saved trips that have a trip, and finally an empty-state or
 * battery-alert item. Staleness comes from the owning Session's sync status.
 */
package com.cyletec;

import java.io.Serializable;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function7;

public final class TripListRefresher extends SuspendLambda implements Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These public fields hold one call's arguments; invoke sets them on a new instance, so
     * separate calls never share them.
     */
    public TripQuery source;
    public List trips;
    public boolean isComplete;
    public boolean checkStale;
    public boolean isOffline;
    public final Session owner;

    public TripListRefresher(Session owner, Continuation continuation) {
        // Arity 7 matches Function7: six values plus the continuation.
        super(7, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object sourceArg, Object tripsArg, Object completeArg, Object staleArg, Object offlineArg, Object unitArg, Object continuationArg) {
        TripQuery source = (TripQuery) sourceArg;
        List trips = (List) tripsArg;
        // Unboxing throws NullPointerException if any of the three flags is null, and each cast
        // throws ClassCastException when given a different type.
        boolean isComplete = ((Boolean) completeArg).booleanValue();
        boolean checkStale = ((Boolean) staleArg).booleanValue();
        boolean isOffline = ((Boolean) offlineArg).booleanValue();
        Unit unit = (Unit) unitArg;
        Continuation continuation = (Continuation) continuationArg;
        // Each call gets its own instance, leaving this one untouched; the Unit argument is cast
        // and then not used.
        TripListRefresher refresher = new TripListRefresher(this.owner, continuation);
        refresher.source = source;
        refresher.trips = trips;
        refresher.isComplete = isComplete;
        refresher.checkStale = checkStale;
        refresher.isOffline = isOffline;
        return refresher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TripQuery tripQuerySource;
        List list;
        boolean complete;
        boolean stale;
        boolean offline;
        List rows;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; the body below has no suspension point,
        // so this is its only resumption check.
        ResultKt.throwOnFailure(result);
        // Without a trip list, ar2.a is returned and no items are built.
        if(this.trips == null) {
            return ar2.a;
        }
        tripQuerySource = this.source;
        list = this.trips;
        complete = this.isComplete;
        stale = this.checkStale;
        offline = this.isOffline;
        ta5 items = buf.i();
        if(stale) {
            // MINUTES.between truncates: a sync 4 min 59 s ago gives 4 and no indicator, while
            // exactly 5 min gives 5 and shows it.
            Instant lastSyncSuccess = this.owner.syncStatus.getLastSyncSuccess();
            // Show the stale indicator when there was no sync yet or the last one is at least five minutes old
            if(lastSyncSuccess == null || ChronoUnit.MINUTES.between(lastSyncSuccess, Instant.now()) >= 5L) {
                TripListStaleIndicator staleIndicator = new TripListStaleIndicator(this.owner.syncStatus.getLastSyncSuccess());
                items.add(staleIndicator);
            }
        }
        // With no query source, each saved trip that has a trip becomes a row, with no query item
        // or title.
        if(tripQuerySource == null) {
            ArrayList rowList = new ArrayList();
            for(Object item: list) {
                // A saved trip with a null trip yields no row; the last TripRow argument is always
                // false here.
                TripRow row = ((SavedTrip)item).trip == null ? null : new TripRow(((SavedTrip)item).appId, ((SavedTrip)item).trip.summary.departureDisplayName, ((SavedTrip)item).trip.summary.arrivalDisplayName, ((SavedTrip)item).trip.summary.departureAnchor.timeExpected, ((SavedTrip)item).trip.summary.departureAnchor.displayTime, ((SavedTrip)item).trip.summary.arrivalAnchor.timeExpected, ((SavedTrip)item).isCurrent(), ((SavedTrip)item).isArrivingNow(), ((SavedTrip)item).alternativeSelected, false);
                if(row != null) {
                    rowList.add(row);
                }
            }
            rows = rowList;
            items.addAll(rows);
        }
        else if(tripQuerySource instanceof TripQueryNow || tripQuerySource instanceof TripQueryLater || tripQuerySource instanceof TripQueryEarlier) {
            items.add(tripQuerySource);
            if(ListChecks.hasEntries(list)) {
                items.add(TripListItemTitle.INSTANCE);
                ArrayList rowList = new ArrayList();
                for(Object item: list) {
                    TripRow row = ((SavedTrip)item).trip == null ? null : new TripRow(((SavedTrip)item).appId, ((SavedTrip)item).trip.summary.departureDisplayName, ((SavedTrip)item).trip.summary.arrivalDisplayName, ((SavedTrip)item).trip.summary.departureAnchor.timeExpected, ((SavedTrip)item).trip.summary.departureAnchor.displayTime, ((SavedTrip)item).trip.summary.arrivalAnchor.timeExpected, ((SavedTrip)item).isCurrent(), ((SavedTrip)item).isArrivingNow(), ((SavedTrip)item).alternativeSelected, false);
                    if(row != null) {
                        rowList.add(row);
                    }
                }
                rows = rowList;
                items.addAll(rows);
            }
        }
        // The footer depends on the whole trip list, not on the rows. An empty list gets the
        // offline or no-network item according to the offline flag; a non-empty incomplete list
        // gets the battery alert; a complete non-empty list gets nothing.
        if(list.isEmpty()) {
            if(offline) {
                items.add(EmptyTripListOffline.INSTANCE);
            }
            else {
                items.add(EmptyTripListNoNetwork.INSTANCE);
            }
        }
        else if(!complete) {
            items.add(TripsNotificationsBatteryAlert.INSTANCE);
        }
        return buf.d(items);
    }
}

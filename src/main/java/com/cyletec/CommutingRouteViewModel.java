/*
 * Holds the edit state for one direction of a commuting route: its start time, its end time and
 * the hashes of blocked trips. The times live in the SavedStateHandle as state flows, with
 * defaults taken from the chosen part of the route. The blocked hashes are restored from the saved
 * bundle when the view model is built. Construction ends by loading the restrictable rows into
 * stateFlow, which toggleBlockedTrip rewrites on each toggle. buildRouteDto folds the edited
 * values back into a copy of the route, replacing only the part named by direction.
 */
package com.cyletec;

import android.os.Bundle;
import androidx.lifecycle.SavedStateHandle;

import ch.sbb.mobile.android.vnext.common.dto.commuting.BlockedTripDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class CommutingRouteViewModel extends CommutingRouteViewModelBase {
    public final ArrayList blockedTrips;
    public final CommutingRouteDirection direction;
    public final StateFlow endTimeState;
    public final boolean isBlockedTripsEnabled;
    public final PushPreferences commuteSettings;
    public final ApiClient repository;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow stateFlow;
    public final StateFlow stateHolder;
    public final CommutingRouteDto route;
    public final StateFlow startTimeState;
    public final kotlinx.coroutines.flow.Flow timeRangeFlow;
    /** The save of the edited route, as the screen shows it (the base's saveState). */
    public final kotlinx.coroutines.flow.StateFlow blockedTripsFlow;

    public CommutingRouteViewModel(CommutingRouteDto commutingRouteDto, CommutingRouteDirection commutingRouteDirection, boolean z, MyJourneysSyncService myJourneysSyncService, ApiClient repository2, PushPreferences commuteSettings2, NotificationChannelManager2 notificationChannelManager2, SavedStateHandle savedStateHandle) {
        super(myJourneysSyncService, notificationChannelManager2);
        this.route = commutingRouteDto;
        this.direction = commutingRouteDirection;
        this.isBlockedTripsEnabled = z;
        this.repository = repository2;
        this.commuteSettings = commuteSettings2;
        this.savedStateHandle = savedStateHandle;
        this.blockedTripsFlow = FlowKt.asStateFlow(this.saveState);
        // Rows start as loading; toggleBlockedTrip does nothing until a CachedOutcome replaces
        // this value.
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.stateFlow = wrapNullable;
        this.stateHolder = FlowKt.asStateFlow(wrapNullable);
        // (The selection state of the restrict list, LoadingState(stateHolder, 1), stood here: it maps the list's
        // restrictable rows, whose class stands in no version, to SelectionState; nothing reads it now.)
        ArrayList arrayList = null;
        // A missing bundle and a bundle without the blocked list both leave arrayList null, which
        // gives an empty mutable list. A restored list is copied, so toggles change only this
        // list.
        Bundle bundle = (Bundle) savedStateHandle.get("KEY_SAVED_STATE");
        ArrayList<String> savedTrips;
        if (!(bundle == null || (savedTrips = bundle.getStringArrayList("KEY_BLOCKED_TRIPS")) == null)) {
            arrayList = new ArrayList<>(savedTrips);
        }
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        this.blockedTrips = arrayList;
        // getStateFlow uses the default only when the key holds no value, so a restored time wins
        // over the route's. OUTWARDS takes its default from the outward part, and any other
        // direction from the backward part; the end time below follows the same rule.
        StateFlow startTimeState2 = this.savedStateHandle.getStateFlow("KEY_START_TIME", commutingRouteDirection == CommutingRouteDirection.OUTWARDS ? this.route.getOutwards().getEarliest() : this.route.getBackwards().getEarliest());
        this.startTimeState = startTimeState2;
        StateFlow endTimeState2 = this.savedStateHandle.getStateFlow("KEY_END_TIME", commutingRouteDirection == CommutingRouteDirection.OUTWARDS ? this.route.getOutwards().getLatest() : this.route.getBackwards().getLatest());
        this.endTimeState = endTimeState2;
        // combine emits again whenever either time changes, each time with the latest value of
        // both, passed through PairCreator.
        this.timeRangeFlow = FlowKt.combine(startTimeState2, endTimeState2, new PairCreator(3, null, 0));
        // Called only after every field above is assigned, since the launched task is handed this
        // view model.
        launchInitialLoad();
        // Registered under the same key that is read above, so the bundle StateBundleSaver returns
        // at save time is the one a recreated view model finds.
        this.savedStateHandle.setSavedStateProvider("KEY_SAVED_STATE", new StateBundleSaver(this, 8));
    }

    // (collectSelectedIds(viewModel, ItemList) stood here: the ids of the selected rows of the restrict list;
    // nothing calls it and its row type, SelectableItem of another version, stands in no version.)

    public final CommutingRouteDto buildRouteDto() {
        // Only the part named by direction gets the edited times and blocked trips. Example:
        // OUTWARDS with blockedTrips [a, b] gives an outward part with both times and two
        // BlockedTripDto, next to the stored backward part.
        RouteDto routeDto2;
        if (this.direction == CommutingRouteDirection.OUTWARDS) {
            String str = (String) this.startTimeState.getValue();
            String str2 = (String) this.endTimeState.getValue();
            ArrayList arrayList = this.blockedTrips;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(new BlockedTripDto((String) it.next()));
            }
            return copyRoute(new RouteDto(str, str2, (List) arrayList2), this.route.getBackwards());
        }
        // A route with no backward part keeps it null, so edits made for a backward direction are
        // left out of the returned route.
        if (this.route.getBackwards() != null) {
            String str3 = (String) this.startTimeState.getValue();
            String str4 = (String) this.endTimeState.getValue();
            ArrayList arrayList3 = this.blockedTrips;
            Collection arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                arrayList4.add(new BlockedTripDto((String) it2.next()));
            }
            routeDto2 = new RouteDto(str3, str4, (List) arrayList4);
        } else {
            routeDto2 = null;
        }
        return copyRoute(this.route.getOutwards(), routeDto2);
    }

    /** The route with its two parts replaced, every other field kept (the data class's copy). */
    private CommutingRouteDto copyRoute(RouteDto outwards, RouteDto backwards) {
        CommutingRouteDto r = this.route;
        return r.copy(r.getId(), r.getVersion(), r.getCreatedAt(), outwards, backwards, r.getFrom(), r.getTo(), r.getVia0(), r.getVia1(), r.getVia2(), r.getDaysOfWeek(), r.getPaused(), r.getInfobox());
    }

    public final boolean canShowCommute() {
        // True only when this screen edits the route's last part, disruption pushes are on and the
        // COMMUTE channel is enabled. The last part is the outward part when there is no backward
        // part, or else the backward part. Example: OUTWARDS on a route that has a backward part
        // always gives false.
        return ((this.direction == CommutingRouteDirection.OUTWARDS && this.route.getBackwards() == null) || this.direction == CommutingRouteDirection.BACKWARDS) && this.commuteSettings.isCommuteDisruptionPushEnabled() && this.notificationChannels.isChannelEnabled(NotificationChannelType.COMMUTE);
    }

    /** Whether the screen edits a stored route (ARG_COMMUTING_ROUTE_IS_EDIT) rather than sets up a new one. */
    public final boolean isEditing() {
        return this.isBlockedTripsEnabled;
    }

    public final void launchInitialLoad() {
        MutableStateFlow attachmentsState = this.stateFlow;
        attachmentsState.setValue(DepartureTableLoading.INSTANCE);
        // viewModelScope ties the load to the view model's life, and Dispatchers.Default keeps it
        // off the main thread.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The restrict list: the planned trips of the route (MyJourneysService.getMyJourneysPlannedTrips)
        // as rows of RestrictableConnectionItem.
        BuildersKt.launch(scope, defaultDispatcher, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ViewModelTask(this, null, 11));
    }

    /**
     * A restrict row's tap (MultiTypeAdapter kind 0): the trip is blocked, or unblocked when it
     * was; every row shows its flag again. Only a loaded list is toggled.
     */
    public final void toggleBlockedTrip(String hash) {
        Object state = this.stateFlow.getValue();
        if (!(state instanceof CachedOutcome)) {
            return;
        }
        // remove returns false when the hash was not blocked, and only then is it added, so one
        // tap either blocks or unblocks.
        if (!this.blockedTrips.remove(hash)) {
            this.blockedTrips.add(hash);
        }
        List<?> items = (List<?>) ((CachedOutcome) state).getData();
        // Every restrict row is rebuilt against the whole list after the toggle, keeping order and
        // id, and other rows pass through unchanged. Example: with blocked [h1], tapping h2 gives
        // [h1, h2], and both rows are flagged true.
        ArrayList<Object> updated = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item instanceof RestrictableConnectionItem) {
                RestrictableConnectionItem row = (RestrictableConnectionItem) item;
                updated.add(new RestrictableConnectionItem(row.trip, this.blockedTrips.contains(row.trip.getHash()), row.getId()));
            } else {
                updated.add(item);
            }
        }
        this.stateFlow.setValue(new CachedOutcome(updated));
    }
}

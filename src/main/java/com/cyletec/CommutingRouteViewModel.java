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
import kotlin.collections.CollectionsKt;

/**
 * Edits one direction of a commuting route: its time window and its list of blocked trip ids. Both
 * survive process death through SavedStateHandle.
 */
public final class CommutingRouteViewModel extends CommutingRouteViewModelBase {
    public final ArrayList blockedTrips;
    public final CommutingRouteDirection direction;
    public final StateFlow endTimeState;
    public final boolean isBlockedTripsEnabled;
    public final LoadingState loadingState;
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
        // The screen state starts as loading, before any data has been fetched.
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.stateFlow = wrapNullable;
        this.stateHolder = FlowKt.asStateFlow(wrapNullable);
        this.loadingState = new LoadingState(this.stateHolder, 1);
        ArrayList arrayList = null;
        // Blocked trips are restored from the bundle saved under the same key registered below.
        // They are copied into a new mutable list. The list is empty when no bundle or no list was
        // saved.
        Bundle bundle = (Bundle) savedStateHandle.get("KEY_SAVED_STATE");
        ArrayList<String> savedTrips;
        if (!(bundle == null || (savedTrips = bundle.getStringArrayList("KEY_BLOCKED_TRIPS")) == null)) {
            arrayList = new ArrayList<>(savedTrips);
        }
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        this.blockedTrips = arrayList;
        // For any direction other than OUTWARDS, route.backwards must not be null here, or this
        // line throws.
        StateFlow startTimeState2 = this.savedStateHandle.getStateFlow("KEY_START_TIME", commutingRouteDirection == CommutingRouteDirection.OUTWARDS ? this.route.outwards.earliest : this.route.backwards.earliest);
        this.startTimeState = startTimeState2;
        StateFlow endTimeState2 = this.savedStateHandle.getStateFlow("KEY_END_TIME", commutingRouteDirection == CommutingRouteDirection.OUTWARDS ? this.route.outwards.latest : this.route.backwards.latest);
        this.endTimeState = endTimeState2;
        // Combines the start and end times into one flow of the current time range.
        this.timeRangeFlow = FlowKt.combine(startTimeState2, endTimeState2, new PairCreator(3, null, 0));
        launchInitialLoad();
        // Registers the saver under the key read above, so the blocked trips edited in this
        // instance are restored next time.
        this.savedStateHandle.setSavedStateProvider("KEY_SAVED_STATE", new StateBundleSaver(this, 8));
    }

    // Ids of all selectable items in the list that are currently selected.
    public static final ArrayList collectSelectedIds(CommutingRouteViewModel viewModel, ItemList items) {
        ArrayList selectable = new ArrayList<>();
        ListIterator iterator = items.listIterator(0);
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof SelectableItem) {
                selectable.add(item);
            }
        }
        ArrayList selected = new ArrayList<>();
        for (Object item : selectable) {
            if (((SelectableItem) item).selected) {
                selected.add(item);
            }
        }
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (SelectableItem item : (ArrayList<SelectableItem>) selected) {
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * Returns a copy of the route in which only the part for the current direction is replaced,
     * built from the current times and blocked trips. The other part is kept as it was.
     */
    public final CommutingRouteDto buildRouteDto() {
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
            return CommutingRouteDto.copy$default(this.route, null, null, new RouteDto(str, str2, (List) arrayList2), null, false, null, 8183);
        }
        // With no return part, the copy keeps backwards as null, and any edits are dropped.
        if (this.route.backwards != null) {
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
        return CommutingRouteDto.copy$default(this.route, null, null, null, routeDto2, false, null, 8175);
    }

    /**
     * True only for the last leg of the commute: either an outward route with no return, or the
     * return itself. Commute disruption push and the COMMUTE notification channel must both be
     * enabled as well.
     */
    public final boolean canShowCommute() {
        return ((this.direction == CommutingRouteDirection.OUTWARDS && this.route.backwards == null) || this.direction == CommutingRouteDirection.BACKWARDS) && this.commuteSettings.isCommuteDisruptionPushEnabled() && this.notificationChannels.isChannelEnabled(NotificationChannelType.COMMUTE);
    }

    /** Whether the screen edits a stored route (ARG_COMMUTING_ROUTE_IS_EDIT) rather than sets up a new one. */
    public final boolean isEditing() {
        return this.isBlockedTripsEnabled;
    }

    public final void launchInitialLoad() {
        MutableStateFlow attachmentsState = this.stateFlow;
        // Resets the state to loading before every load, so a reload shows loading again.
        attachmentsState.setValue(DepartureTableLoading.INSTANCE);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineBuilders.launch(scope, Dispatchers.getIO(), null, new ViewModelTask(this, null, 11), 2);
    }
}

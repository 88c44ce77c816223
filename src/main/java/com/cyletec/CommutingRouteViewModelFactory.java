/*
 * Factory that carries a commuting route, its direction, the return-trip flag and four
 * collaborators. It hands them, together with the SavedStateHandle given to createViewModel, to
 * each new CommutingRouteViewModel. The owner fragment goes to the base factory with null as the
 * second argument.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection;
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;

public final class CommutingRouteViewModelFactory extends AbstractViewModelFactory {
    public final CommutingRouteDto route;

    public final CommutingRouteDirection direction;

    public final boolean isReturnTrip;

    public final MyJourneysSyncService planner;
    public final ApiClient store;
    public final PushPreferences savedState;
    public final NotificationChannelManager2 analytics;

    public CommutingRouteViewModelFactory(
        CommutingRouteDto route,
        CommutingRouteDirection direction,
        boolean isReturnTrip,
        MyJourneysSyncService planner,
        ApiClient store,
        PushPreferences savedState,
        NotificationChannelManager2 analytics,
        CommuteRestrictFragment owner
    ) {
        super(owner, null);
        this.route = route;
        this.direction = direction;
        this.isReturnTrip = isReturnTrip;
        this.planner = planner;
        this.store = store;
        this.savedState = savedState;
        this.analytics = analytics;
    }

    @Override public final ViewModel createViewModel(
        final SavedStateHandle state
    ) {
        // Builds a new view model on every call; the route and collaborators are the same for
        // each, and only the state handle comes from the caller.
        return new CommutingRouteViewModel(route, direction, isReturnTrip, planner, store, savedState, analytics, state);
    }
}

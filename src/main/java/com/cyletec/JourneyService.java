/*
 * Callback-based contract for reading journey-related data: location, journey state, user state,
 * available intents, journey duration and ETA. Most reads come in two shapes: one takes a
 * LifecycleOwner with a Callback2, and the other takes only the callback and returns an
 * Observable2. Location adds a third, subscribe variant that takes a success callback. The members
 * marked deprecated for removal cover the older active-journey reads and the journey and waypoint
 * commands, which report through a StringCallback and an ErrorCallback.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;

import com.cyletec.model.domain.context.ActiveJourneyState;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.context.WaypointRequest;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.util.List;

public interface JourneyService {

    void getLocation(LifecycleOwner owner, Callback2<GeoPoint> callback);

    Observable2 observeLocation(Callback2<GeoPoint> callback);

    void subscribeLocation(SuccessCallback2<GeoPoint> onResult);

    void getJourneyState(LifecycleOwner owner, Callback2<JourneyState> callback);

    Observable2 observeJourneyState(Callback2<JourneyState> callback);

    void getUserState(LifecycleOwner owner, Callback2<UserStateInfo> callback);

    Observable2 observeUserState(Callback2<UserStateInfo> callback);

    /**
     * Unlike the other reads, intents report failure through a separate ErrorCallback rather than
     * through a Callback2.
     */
    void getIntents(SuccessCallback2<List<VibeJourneyIntent>> onResult, ErrorCallback errorCallback);

    void getJourneyDuration(LifecycleOwner owner, Callback2<Long> callback);

    Observable2 observeEta(Callback2<Long> callback);

    @Deprecated(forRemoval = true)
    void getActiveJourney(LifecycleOwner owner, Callback2<ActiveJourneyState> callback);

    @Deprecated(forRemoval = true)
    Observable2 observeActiveJourney(Callback2<ActiveJourneyState> callback);

    @Deprecated(forRemoval = true)
    void isActive(LifecycleOwner owner, Callback2<Boolean> callback);

    @Deprecated(forRemoval = true)
    Observable2 observeActive(Callback2<Boolean> callback);

    @Deprecated(forRemoval = true)
    void startJourney(StringCallback onSuccess, ErrorCallback onError);

    @Deprecated(forRemoval = true)
    void cancelJourney(StringCallback onSuccess, ErrorCallback onError);

    @Deprecated(forRemoval = true)
    void addWaypoint(WaypointRequest waypoint, StringCallback onSuccess, ErrorCallback onError);

    /**
     * Waypoints can be addressed by a WaypointRequest or by a numeric id; updating takes both.
     */
    @Deprecated(forRemoval = true)
    void updateWaypoint(long waypointId, WaypointRequest waypoint, StringCallback onSuccess, ErrorCallback onError);

    @Deprecated(forRemoval = true)
    void removeWaypoint(WaypointRequest waypoint, StringCallback onSuccess, ErrorCallback onError);

    @Deprecated(forRemoval = true)
    void removeWaypointById(long waypointId, StringCallback onSuccess, ErrorCallback onError);
}

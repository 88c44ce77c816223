package com.cyletec;

import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.timeline.TimelineActivity;
import com.cyletec.model.domain.timeline.TimelineItem;
import com.cyletec.model.domain.timeline.TimelineRequest;
import com.cyletec.model.domain.timeline.Waypoint;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The timeline: its waypoints, activities and legs (all of a request, or one by id), and opening
 * the route of an activity.
 */
public interface TimelineService {
    Single<List<TimelineItem<Waypoint>>> fetchWaypoints(TimelineRequest timelineRequest);

    Single<TimelineItem<Waypoint>> fetchWaypoint(String id);

    Single<List<TimelineItem<? extends TimelineActivity>>> fetchActivities(TimelineRequest timelineRequest);

    Single<TimelineItem<? extends TimelineActivity>> getActivity(String id);

    Completable openRoute(String activityId, boolean showLegs, String transportMode);

    Single<List<TimelineItem<VibeLeg>>> fetchLegs(TimelineRequest timelineRequest);

    Single<TimelineItem<VibeLeg>> fetchLeg(String id);
}

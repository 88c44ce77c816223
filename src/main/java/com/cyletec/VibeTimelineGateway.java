/*
 * Adapts TimelineService to the callback-style TimelineGateway. Each method calls the matching
 * service method and hands the returned value, with both callbacks, to CallbackAdapter. The six
 * read methods use deliverResult; updateActivity uses deliverCompletion. No state beyond the
 * service is kept.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.timeline.TimelineActivity;
import com.cyletec.model.domain.timeline.TimelineItem;
import com.cyletec.model.domain.timeline.TimelineRequest;
import com.cyletec.model.domain.timeline.Waypoint;

import java.util.List;

class VibeTimelineGateway implements TimelineGateway {
    /**
     * Fetched once per gateway instance, when the instance is constructed.
     */
    private final TimelineService timelineService = VibeServices.timeline();

    public VibeTimelineGateway() {
    }

    /**
     * Single-item lookups take an id string; list lookups take a TimelineRequest.
     */
    @Override
    public void getLeg(String str, SuccessCallback2<TimelineItem<VibeLeg>> callback, ErrorCallback errorCallback) {
        CallbackAdapter.deliverResult(this.timelineService.getLeg(str), callback, errorCallback);
    }

    @Override
    public void getActivity(String str, SuccessCallback2<TimelineItem<? extends TimelineActivity>> callback, ErrorCallback errorCallback) {
        CallbackAdapter.deliverResult(this.timelineService.getActivity(str), callback, errorCallback);
    }

    @Override
    public void getLegs(TimelineRequest timelineRequest, SuccessCallback2<List<TimelineItem<VibeLeg>>> callback, ErrorCallback errorCallback) {
        CallbackAdapter.deliverResult(this.timelineService.getLegs(timelineRequest), callback, errorCallback);
    }

    @Override
    public void getActivities(TimelineRequest timelineRequest, SuccessCallback2<List<TimelineItem<? extends TimelineActivity>>> callback, ErrorCallback errorCallback) {
        CallbackAdapter.deliverResult(this.timelineService.getActivities(timelineRequest), callback, errorCallback);
    }

    @Override
    public void getWaypoints(TimelineRequest timelineRequest, SuccessCallback2<List<TimelineItem<Waypoint>>> callback, ErrorCallback errorCallback) {
        CallbackAdapter.deliverResult(this.timelineService.getWaypoints(timelineRequest), callback, errorCallback);
    }

    @Override
    public void getWaypoint(String str, SuccessCallback2<TimelineItem<Waypoint>> callback, ErrorCallback errorCallback) {
        CallbackAdapter.deliverResult(this.timelineService.getWaypoint(str), callback, errorCallback);
    }

    @Override
    public void updateActivity(String str, boolean z, String str2, StringCallback objectCallback, ErrorCallback errorCallback) {
        // Goes through deliverCompletion rather than deliverResult, so success is reported to a
        // StringCallback instead of a typed SuccessCallback2.
        CallbackAdapter.deliverCompletion(this.timelineService.updateActivity(str, z, str2), objectCallback, errorCallback);
    }
}

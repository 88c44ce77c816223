/*
 * Timeline entry whose activity is a Waypoint, built by Jackson from JSON. id, startTime, endTime
 * and userActivity are required, so deserialization fails when any of them is absent. The two time
 * zones and feedback are optional and may be null, and every value is passed unchanged to
 * TimelineEntry.
 */
package com.cyletec;

import com.cyletec.model.domain.timeline.TimelineItemFeedback;
import com.cyletec.model.domain.timeline.Waypoint;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.time.ZoneId;

public class WaypointEntry extends TimelineEntry<Waypoint> {
    @JsonCreator
    public WaypointEntry(@JsonProperty(required = true, value = "id") String str, @JsonProperty(required = true, value = "startTime") Instant instant, @JsonProperty("startTimezone") ZoneId zoneId, @JsonProperty(required = true, value = "endTime") Instant instant2, @JsonProperty("endTimezone") ZoneId zoneId2, @JsonProperty(required = true, value = "userActivity") Waypoint waypoint, @JsonProperty("feedback") TimelineItemFeedback timelineItemFeedback) {
        super(str, instant, zoneId, instant2, zoneId2, waypoint, timelineItemFeedback);
    }
}

package com.cyletec;

import com.cyletec.model.domain.timeline.TimelineActivity;
import com.cyletec.model.domain.timeline.TimelineItemFeedback;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.time.Instant;
import java.time.ZoneId;

/**
 * Written from its callers (TimelineApi.getActivity, TimelineResponse's entries, read by
 * TimelineItemMapper) and its subclass WaypointEntry, whose constructor gives the order and the
 * JSON names: one entry of the timeline API, mapped to a TimelineItem.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimelineEntry<T extends TimelineActivity> {
    private final String id;
    private final T activity;
    private final Instant startTime;
    private final ZoneId startTimezone;
    private final Instant endTime;
    private final ZoneId endTimezone;
    private final TimelineItemFeedback feedback;

    @JsonCreator
    public TimelineEntry(
            @JsonProperty(required = true, value = "id") String id,
            @JsonProperty(required = true, value = "startTime") @JsonDeserialize(using = InstantDeserializer2.class) Instant startTime,
            @JsonProperty("startTimezone") ZoneId startTimezone,
            @JsonProperty(required = true, value = "endTime") @JsonDeserialize(using = InstantDeserializer2.class) Instant endTime,
            @JsonProperty("endTimezone") ZoneId endTimezone,
            @JsonProperty(required = true, value = "userActivity") T activity,
            @JsonProperty("feedback") TimelineItemFeedback feedback) {
        this.id = id;
        this.activity = activity;
        this.startTime = startTime;
        this.startTimezone = startTimezone;
        this.endTime = endTime;
        this.endTimezone = endTimezone;
        this.feedback = feedback;
    }

    public String getId() {
        return id;
    }

    public T getActivity() {
        return activity;
    }

    public Instant getStartTime() {
        return startTime;
    }

    public ZoneId getStartTimezone() {
        return startTimezone;
    }

    public Instant getEndTime() {
        return endTime;
    }

    public ZoneId getEndTimezone() {
        return endTimezone;
    }

    public TimelineItemFeedback getFeedback() {
        return feedback;
    }
}

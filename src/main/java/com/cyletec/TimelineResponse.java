/*
 * Reads a timelineEntries list from JSON through Jackson, ignoring unknown properties, and exposes
 * it as a read-only list.
 */
package com.cyletec;

import com.cyletec.model.domain.timeline.TimelineActivity;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimelineResponse {
    private final List<TimelineEntry<? extends TimelineActivity>> timelineEntries;

    @JsonCreator
    public TimelineResponse(@JsonProperty("timelineEntries") List<TimelineEntry<? extends TimelineActivity>> list) {
        // A missing or null list becomes an empty list, so getTimelineEntries never returns null.
        if (list == null) {
            this.timelineEntries = Collections.emptyList();
            return;
        }
        // Builds a new list, presized to the input, by calling addNext while the iterator has
        // elements, then wraps it as unmodifiable.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<? extends TimelineEntry<? extends TimelineActivity>> it = list.iterator();
        while (it.hasNext()) {
            CollectionUtils2.addNext(it, arrayList);
        }
        this.timelineEntries = Collections.unmodifiableList(arrayList);
    }

    /**
     * Returns the same read-only list on every call; any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public List<TimelineEntry<? extends TimelineActivity>> getTimelineEntries() {
        return this.timelineEntries;
    }
}

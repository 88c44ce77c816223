/*
 * Jackson-serialised payload that puts a list of ranging events beside the fields of a TimeRange
 * in a single JSON object.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeaconPayload {
    @JsonProperty("beacons")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private final List<RangingEventData> beacons = new ArrayList<>();

    /**
     * The TimeRange's own properties are written at the top level of this object rather than under
     * a nested key.
     */
    @JsonUnwrapped
    private final TimeRange metadata;

    public BeaconPayload(final TimeRange metadata, final List<RangingEventData> events) {
        super();
        this.metadata = metadata;
        // A null events list gives an empty beacons list.
        if (events != null) {
            this.beacons.addAll(events);
        }
    }

    public List<RangingEventData> getBeacons() {
        // Read-only view of the internal list, so callers cannot add or remove beacons.
        return Collections.unmodifiableList(this.beacons);
    }

    public TimeRange getMetadata() {
        return this.metadata;
    }
}

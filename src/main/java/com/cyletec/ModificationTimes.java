/*
 * Immutable Jackson-bound value holding two modification instants, one for transit nodes and one
 * for the sensing region. Both JSON properties are required, so a document missing either one
 * fails to deserialize. Unknown properties are ignored.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModificationTimes {
    private final Instant transitNodesModified;
    private final Instant sensingRegionModified;

    /**
     * Jackson builds instances through this creator, mapping each named property to its argument.
     */
    @JsonCreator
    public ModificationTimes(@JsonProperty(value = "transitNodesModified", required = true) final Instant transitNodesModified,
                             @JsonProperty(value = "sensingRegionModified", required = true) final Instant sensingRegionModified) {
        this.transitNodesModified = transitNodesModified;
        this.sensingRegionModified = sensingRegionModified;
    }

    public Instant getSensingRegionModified() {
        return sensingRegionModified;
    }

    public Instant getTransitNodesModified() {
        return transitNodesModified;
    }
}

/*
 * Parking space categories; Jackson reads and writes each constant under a JSON name identical to
 * its own.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum ParkingSpaceType {
    @JsonProperty("EVCHARGER")
    EVCHARGER,
    @JsonProperty("STREET_PARKING")
    STREET_PARKING,
    @JsonProperty("COVERED_PARKING")
    COVERED_PARKING,
    @JsonProperty("DISABLED_SPACES")
    DISABLED_SPACES,
    @JsonProperty("RESTRICTION_PARKING")
    RESTRICTION_PARKING
}

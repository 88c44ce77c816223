/*
 * Kinds of mobility offer, each read from and written to JSON by Jackson as a string equal to its
 * constant name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum MobilityType {
    @JsonProperty("CAR_SHARING")
    CAR_SHARING,

    @JsonProperty("BIKE_SHARING")
    BIKE_SHARING,

    @JsonProperty("SCOOTER_SHARING")
    SCOOTER_SHARING,

    @JsonProperty("PUBLIC_TRANSPORT")
    PUBLIC_TRANSPORT,

    @JsonProperty("ON_DEMAND_CAR")
    ON_DEMAND_CAR,
}

package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What the SDK thinks the user is doing.
 */
public enum UserState {
    @JsonProperty("INITIAL")
    INITIAL,
    @JsonProperty("IDLE")
    IDLE,
    @JsonProperty("AT_POI")
    AT_POI,
    @JsonProperty("ON_JOURNEY_LEG")
    ON_JOURNEY_LEG
}

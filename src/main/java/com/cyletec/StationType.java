/*
 * Lists six station kinds; Jackson maps each to and from the JSON string of its own name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum StationType {

    @JsonProperty("STANDALONE")
    STANDALONE,
    @JsonProperty("PLATFORM")
    PLATFORM,
    @JsonProperty("PARENT")
    PARENT,
    @JsonProperty("ENTRANCE_EXIT")
    ENTRANCE_EXIT,
    @JsonProperty("GENERIC")
    GENERIC,
    @JsonProperty("BOARDING_AREA")
    BOARDING_AREA,
}

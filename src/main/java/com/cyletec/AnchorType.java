/*
 * Anchor kinds for layout; only DEPARTURE and ARRIVAL carry explicit Jackson JSON names.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum AnchorType {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y,
    @JsonProperty("DEPARTURE")
    DEPARTURE,
    @JsonProperty("ARRIVAL")
    ARRIVAL
}

package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Label of a user place.
 */
public enum PlaceLabel {
    @JsonProperty("HOME")
    HOME
}

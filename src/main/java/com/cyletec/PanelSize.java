/*
 * Lists panel sizes with their JSON names; Jackson maps unknown names to DEFAULT when reading
 * unknown enum values as the default is enabled.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum PanelSize {
    @JsonEnumDefaultValue
    @JsonProperty("DEFAULT")
    DEFAULT,
    @JsonProperty("SMALL")
    SMALL,
    @JsonProperty("MEDIUM")
    MEDIUM,
    @JsonProperty("LARGE")
    LARGE
}

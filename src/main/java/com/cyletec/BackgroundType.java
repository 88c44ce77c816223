/*
 * Jackson-mapped background kinds; any unrecognised JSON value deserialises to NONE through the
 * default-value annotation.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum BackgroundType {

    /** define remaining enum values as NONE **/
    @JsonEnumDefaultValue
    @JsonProperty("NONE")
    NONE,

    @JsonProperty("COLOR")
    COLOR,

    @JsonProperty("GRADIENT")
    GRADIENT,

    @JsonProperty("IMAGE")
    IMAGE;

}

/*
 * Transport modes mapped by Jackson: JsonProperty gives each constant's JSON name, and CABLE_CAR
 * and LIGHT_RAIL also accept their underscored spellings on input. UNKNOWN is used for
 * unrecognized names when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum TransportType {

    @JsonProperty("BUS")
    BUS,

    @JsonAlias({"CABLE_CAR"})
    @JsonProperty("CABLECAR")
    CABLE_CAR,

    @JsonProperty("CYCLING")
    CYCLING,

    @JsonProperty("DRIVING")
    DRIVING,

    @JsonProperty("FERRY")
    FERRY,

    @JsonProperty("FUNICULAR")
    FUNICULAR,

    @JsonProperty("GONDOLA")
    GONDOLA,

    @JsonAlias({"LIGHT_RAIL"})
    @JsonProperty("LIGHTRAIL")
    LIGHT_RAIL,

    @JsonProperty("METRO")
    METRO,

    @JsonProperty("SCOOTER")
    SCOOTER,

    @JsonProperty("TRAIN")
    TRAIN,

    @JsonProperty("WALKING")
    WALKING,

    @JsonProperty("UNKNOWN")
    @JsonEnumDefaultValue
    UNKNOWN;

}

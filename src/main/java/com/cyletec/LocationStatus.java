/*
 * Lists location states that Jackson maps by the JSON names given. INITIALIZING is marked as the
 * default value for names that do not match.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum LocationStatus {
    @JsonEnumDefaultValue
    @JsonProperty(value = "INITIALIZING")
    INITIALIZING,
    @JsonProperty(value = "MISSING_API_KEY")
    MISSING_API_KEY,
    @Deprecated(forRemoval = true)
    @JsonProperty(value = "NOT_REGISTERED")
    NOT_REGISTERED,
    @JsonProperty(value = "LOCATION_DISABLED")
    LOCATION_DISABLED,
    @JsonProperty(value = "LOCATION_PERMISSION_MISSING")
    LOCATION_PERMISSION_MISSING,
    @JsonProperty(value = "GOOGLE_PLAY_SERVICES")
    GOOGLE_PLAY_SERVICES,
    @JsonProperty(value = "ACTIVITY_RECOGNITION_PERMISSION_MISSING")
    ACTIVITY_RECOGNITION_PERMISSION_MISSING
    ;

    /**
     * Returns the constant's Java name, which equals its JsonProperty value for every constant
     * here, so the key matches the serialized form.
     */
    public String getKey() {
        return name();
    }
}

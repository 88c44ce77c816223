/*
 * Immutable, JSON-mapped snapshot of the device's location state: master switch, accuracy toggle,
 * permission, accuracy level and whether it is inside a sensing region. Null fields are left out
 * when written and unknown fields are ignored when read. equals and hashCode cover all five
 * fields, so two snapshots compare by value.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationSettings {
    /**
     * All flags are false and every nullable field is null; the private no-arg constructor
     * produces it.
     */
    public static final LocationSettings DEFAULT = new LocationSettings();

    @JsonProperty("enabled")
    private final boolean enabled;
    /**
     * Has no getter, but it is still written to JSON and takes part in equals and hashCode.
     */
    @JsonProperty("googleLocationAccuracyEnabled")
    private final boolean googleLocationAccuracyEnabled;
    @JsonProperty("permission")
    private final PermissionState permission;
    @JsonProperty("accuracy")
    private final AccuracyLevel accuracy;
    /**
     * Boxed so it can hold null, which NON_NULL drops from the JSON and equals compares through
     * Objects.equals.
     */
    @JsonProperty("inSensingRegion")
    private final Boolean inSensingRegion;

    private LocationSettings() {
        this(false, false, null, null, null);
    }

    public LocationSettings(boolean enabled,
                            boolean googleLocationAccuracyEnabled,
                            PermissionState permission,
                            AccuracyLevel accuracy,
                            Boolean inSensingRegion) {
        this.enabled = enabled;
        this.googleLocationAccuracyEnabled = googleLocationAccuracyEnabled;
        this.permission = permission;
        this.accuracy = accuracy;
        this.inSensingRegion = inSensingRegion;
    }

    public AccuracyLevel getAccuracy() {
        return accuracy;
    }

    public PermissionState getPermission() {
        return permission;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Boolean getInSensingRegion() {
        return inSensingRegion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationSettings that = (LocationSettings) o;
        return enabled == that.enabled &&
                googleLocationAccuracyEnabled == that.googleLocationAccuracyEnabled &&
                permission == that.permission &&
                accuracy == that.accuracy &&
                Objects.equals(inSensingRegion, that.inSensingRegion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, googleLocationAccuracyEnabled, permission, accuracy, inSensingRegion);
    }

    public enum PermissionState {
        /**
         * Reading accepts both "GRANTED" and "ALWAYS" for this constant; writing produces
         * "GRANTED".
         */
        @JsonAlias("ALWAYS")
        @JsonProperty("GRANTED") GRANTED,
        @JsonProperty("WHILE_IN_USE") WHILE_IN_USE,
        /**
         * JsonEnumDefaultValue applies only when the ObjectMapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE. With it, an unrecognised permission string
         * reads as DENIED; without it, reading fails.
         */
        @JsonEnumDefaultValue @JsonProperty("DENIED") DENIED
    }

    public enum AccuracyLevel {
        /**
         * Same rule: with that feature on, an unknown accuracy string reads as APPROXIMATE.
         */
        @JsonEnumDefaultValue @JsonProperty("APPROXIMATE") APPROXIMATE,
        @JsonProperty("PRECISE") PRECISE
    }
}

/*
 * Jackson-mapped holder of one battery mode, read from and written to the "appSettings" key.
 * Unknown JSON properties are ignored, and a null mode is left out on write. DEFAULT is a shared
 * instance whose mode is null, and equality and hashing depend only on the mode.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BatteryConfig {
    public static final BatteryConfig DEFAULT;

    @JsonProperty("appSettings")
    private final BatteryMode batteryMode;

    /**
     * UNKNOWN is the value Jackson falls back to for unrecognised mode strings when the mapper
     * enables reading unknown enum values as the default.
     */
    public enum BatteryMode {
        @JsonProperty("UNKNOWN")
        @JsonEnumDefaultValue
        UNKNOWN,
        @JsonProperty("UNRESTRICTED")
        UNRESTRICTED,
        @JsonProperty("OPTIMIZED")
        OPTIMIZED,
        @JsonProperty("RESTRICTED")
        RESTRICTED;
    }

    static {
        BatteryConfig batteryConfig = new BatteryConfig();
        DEFAULT = batteryConfig;
    }

    private BatteryConfig() {
        this(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.batteryMode == ((BatteryConfig) obj).batteryMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.batteryMode);
    }

    public BatteryConfig(BatteryMode batteryMode) {
        this.batteryMode = batteryMode;
    }
}

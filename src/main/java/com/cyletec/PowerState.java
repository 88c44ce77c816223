/*
 * Immutable value made of a timestamp, six boolean restriction flags and a restriction mode, with
 * a battery mode derived once from the unrestricted and restricted flags. Equality and hashing
 * ignore the timestamp, so two values with the same flags and mode compare equal whatever their
 * times. RestrictionMode maps integer codes and JSON names to constants, falling back to UNKNOWN.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Arrays;
import java.util.Objects;

public final class PowerState {
	/**
	 * All flags are false, so batteryMode becomes OPTIMIZED; the timestamp is the epoch and the
	 * mode is UNKNOWN.
	 */
	public static final PowerState DEFAULT = new PowerState(Instant.EPOCH, false, false, false, false, false, false, PowerState.RestrictionMode.UNKNOWN);
	private final Instant timestamp;
	private final boolean unrestricted;
	private final boolean restricted;
	private final boolean allowBackground;
	private final boolean foregroundOnly;
	private final boolean throttled;
	private final boolean ignoreBattery;
	private final RestrictionMode mode;
	private final BatteryConfig.BatteryMode batteryMode;

	public PowerState(
			Instant timestamp,
			boolean unrestricted,
			boolean restricted,
			boolean allowBackground,
			boolean foregroundOnly,
			boolean throttled,
			boolean ignoreBattery,
			RestrictionMode mode
	) {
		this.timestamp = timestamp;
		this.unrestricted = unrestricted;
		this.restricted = restricted;
		this.allowBackground = allowBackground;
		this.foregroundOnly = foregroundOnly;
		this.throttled = throttled;
		this.ignoreBattery = ignoreBattery;
		this.mode = mode;
		// Derived from the two flags alone, which keeps it consistent with equals and hashCode
		// even though neither compares it.
		this.batteryMode = toBatteryMode(unrestricted, restricted);
	}

	private static BatteryConfig.BatteryMode toBatteryMode(boolean unrestricted, boolean restricted) {

		// Conflicting flags give UNKNOWN; (true, false) gives UNRESTRICTED, (false, true) gives
		// RESTRICTED and (false, false) gives OPTIMIZED.
		if (unrestricted && restricted) {
			return BatteryConfig.BatteryMode.UNKNOWN;
		} else if (unrestricted) {
			return BatteryConfig.BatteryMode.UNRESTRICTED;
		} else if (restricted) {
			return BatteryConfig.BatteryMode.RESTRICTED;
		}
		return BatteryConfig.BatteryMode.OPTIMIZED;
	}

	public BatteryConfig.BatteryMode getBatteryMode() {
		return batteryMode;
	}

	public RestrictionMode getMode() {
		return mode;
	}

	public Instant getTimestamp() {
		return timestamp;
	}

	public boolean isRestricted() {
		return restricted;
	}

	@Override
	public boolean equals(Object object) {
		// Exact class check: null or any other type is unequal.
		if (object == null || object.getClass() != PowerState.class) return false;

		PowerState that = (PowerState) object;
		return unrestricted == that.unrestricted &&
				restricted == that.restricted &&
				allowBackground == that.allowBackground &&
				foregroundOnly == that.foregroundOnly &&
				throttled == that.throttled &&
				ignoreBattery == that.ignoreBattery &&
				mode == that.mode;
	}

	public boolean isThrottled() {
		return throttled;
	}

	public boolean isAllowBackground() {
		return allowBackground;
	}

	public boolean isForegroundOnly() {
		return foregroundOnly;
	}

	@Override
	public int hashCode() {
		return Objects.hash(unrestricted, restricted, allowBackground, foregroundOnly, throttled, ignoreBattery, mode);
	}

	public boolean isUnrestricted() {
		return unrestricted;
	}

	public boolean isIgnoreBattery() {
		return ignoreBattery;
	}

    public enum RestrictionMode {
		/**
		 * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, an unrecognized
		 * name deserializes to UNKNOWN instead of failing.
		 */
		@JsonEnumDefaultValue
		@JsonProperty("UNKNOWN") UNKNOWN(-1),
        @JsonProperty("NO_CHANGE") NO_CHANGE(0),
        @JsonProperty("GPS_DISABLED_WHEN_SCREEN_OFF") GPS_DISABLED_WHEN_SCREEN_OFF(1),
        @JsonProperty("ALL_DISABLED_WHEN_SCREEN_OFF") ALL_DISABLED_WHEN_SCREEN_OFF(2),
        @JsonProperty("FOREGROUND_ONLY") FOREGROUND_ONLY(3),
        @JsonProperty("THROTTLE_REQUESTS_WHEN_SCREEN_OFF") THROTTLE_REQUESTS_WHEN_SCREEN_OFF(4);

        /**
         * Integer code used by fromValue and hasValue; the codes -1 to 4 are distinct, so at most
         * one constant matches any code.
         */
        private final int value;

        RestrictionMode(int value) {
            this.value = value;
        }

        /**
         * Scans all constants for the code and returns UNKNOWN when none matches: 3 gives
         * FOREGROUND_ONLY, 9 gives UNKNOWN, and -1 gives UNKNOWN by direct match.
         */
        public static RestrictionMode fromValue(int value) {
            return Arrays.stream(values())
                    .filter(v -> matchesValue(value, v))
                    .findAny()
                    .orElse(UNKNOWN);
        }

        private static boolean matchesValue(int value, RestrictionMode mode) {
            return mode.value == value;
        }

        /**
         * Public form of matchesValue: hasValue(2, ALL_DISABLED_WHEN_SCREEN_OFF) is true and
         * hasValue(2, NO_CHANGE) is false.
         */
        public static boolean hasValue(int value, RestrictionMode mode) {
            return matchesValue(value, mode);
        }
    }
}

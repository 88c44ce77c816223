/*
 * Holds settings for beacons, regions, uploads, check-in and check-out, which Jackson reads from
 * JSON through the annotated fields. Each field is final and is read through a getter. The private
 * no-argument constructor fills in defaults, most of them taken from LocationConfig.DEFAULTS,
 * while the public constructor sets every value explicitly. Flags marked with BooleanDeserializer
 * also accept strings. isValid checks some of the numeric and Duration settings and logs the first
 * problem it finds through ConfigLogger before returning false.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Keys in the JSON that match no annotated field are skipped rather than failing the read, so
 * input carrying extra settings still parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BeaconConfig {
    /**
     * When a constructor builds the object, this is a fresh ArrayList that holds a copy of the
     * passed collection, or is empty for null. getKnownBeacons hands it out only wrapped in a
     * read-only view.
     */
    @JsonProperty("knownBeacons")
    @JsonDeserialize(using = StringListDeserializer.class)
    private final List<String> knownBeacons;
    /**
     * Must not be negative for isValid to pass; the no-argument constructor defaults it to 15.
     */
    @JsonProperty("maxPlaceRegions")
    private final int maxPlaceRegions;
    /**
     * isValid requires this Duration and the next two to be strictly positive, so a zero or
     * negative value fails.
     */
    @JsonProperty("maxUploadInterval")
    private final Duration maxUploadInterval;
    @JsonProperty("minUploadInterval")
    private final Duration minUploadInterval;
    @JsonProperty("maxSensorUploadDelay")
    private final Duration maxSensorUploadDelay;
    @JsonProperty("journeyIntentLocationMonitor")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean journeyIntentLocationMonitor;
    /**
     * isValid accepts this only from 1 to 12 inclusive; the default is 4.
     */
    @JsonProperty("geohashLength")
    private final int geohashLength;
    @JsonProperty("foregroundBurstingEnabled")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean foregroundBurstingEnabled;
    /**
     * May be zero but not negative. The no-argument constructor sets it to Duration.ZERO, which
     * passes isValid.
     */
    @JsonProperty("foregroundBurstingContinuationInterval")
    private final Duration foregroundBurstingContinuationInterval;
    @JsonProperty("assistanceEnabled")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean assistanceEnabled;
    @JsonProperty("userPlaceMonitoringEnabled")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean userPlaceMonitoringEnabled;
    @JsonProperty("hideForegroundNotificationWhilePassive")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean hideForegroundNotificationWhilePassive;
    @JsonProperty("checkInAutoPrewarmingEnabled")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean checkInAutoPrewarmingEnabled;
    /**
     * This flag and the next use Jackson's standard boolean handling, so BooleanDeserializer's
     * treatment of the string "enabled" does not apply to them.
     */
    @JsonProperty("checkInPreventedWhileBatterySaverEnabled")
    private final boolean checkInPreventedWhileBatterySaverEnabled;
    @JsonProperty("checkInPreventedWhileBatteryOptimizationEnabled")
    private final boolean checkInPreventedWhileBatteryOptimizationEnabled;
    @JsonProperty("checkInNearbyStopsCacheInvalidationRadius")
    private final int checkInNearbyStopsCacheInvalidationRadius;
    @JsonProperty("checkInNearbyStopsFilterRadius")
    private final int checkInNearbyStopsFilterRadius;
    @JsonProperty("stationaryRegionRadiusAndroid")
    private final int stationaryRegionRadiusAndroid;
    @JsonProperty("dwellRegionRadiusAndroid")
    private final int dwellRegionRadiusAndroid;
    @JsonProperty("checkInMaximumLocationHorizontalAccuracy")
    private final int checkInMaximumLocationHorizontalAccuracy;
    @JsonProperty("checkInMaximumLocationAge")
    private final Duration checkInMaximumLocationAge;
    @JsonProperty("checkOutMaximumLocationHorizontalAccuracy")
    private final int checkOutMaximumLocationHorizontalAccuracy;
    @JsonProperty("checkOutMaximumLocationAge")
    private final Duration checkOutMaximumLocationAge;
    @JsonProperty("checkOutGracePeriod")
    private final Duration checkOutGracePeriod;
    @JsonProperty("deactivationGracePeriod")
    private final Duration deactivationGracePeriod;
    /**
     * isValid checks only that this is not negative, so zero is accepted.
     */
    @JsonProperty("latencyMetricTriggerInterval")
    private final Duration latencyMetricTriggerInterval;
    @JsonProperty("debugMetricsEnabled")
    @JsonDeserialize(using = BooleanDeserializer.class)
    private final boolean debugMetricsEnabled;
    /**
     * Read with Jackson's standard boolean handling, not with BooleanDeserializer.
     */
    @JsonProperty("certificatePinningDisabled")
    private final boolean certificatePinningDisabled;
    @JsonProperty("beaconVisitTimeoutAndroid")
    private final Duration beaconVisitTimeoutAndroid;
    @JsonProperty("locationUpdateInterval")
    private final Duration locationUpdateInterval;

    /**
     * Lenient boolean reader. A JSON true or false maps directly, a missing or null token gives
     * false, and the string "enabled" gives true. Any other string goes through
     * Boolean.parseBoolean, and numbers, objects or arrays raise a JsonMappingException. For
     * example, "TRUE" gives true because parseBoolean ignores case, while "yes" and "on" give
     * false.
     */
    public static class BooleanDeserializer extends StdDeserializer<Boolean> {
        public BooleanDeserializer() {
            super(Boolean.class);
        }

        @Override // com.fasterxml.jackson.databind.JsonDeserializer
        public Boolean deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            JsonToken currentToken = jsonParser.getCurrentToken();
            // A null token or a JSON null counts as false rather than as an error.
            if (currentToken != null && currentToken != JsonToken.VALUE_NULL) {
                if (currentToken.isBoolean()) {
                    return Boolean.valueOf(currentToken == JsonToken.VALUE_TRUE);
                }
                if (JsonToken.VALUE_STRING == currentToken) {
                    String text = jsonParser.getText();
                    return "enabled".equals(text) ? Boolean.TRUE : Boolean.valueOf(Boolean.parseBoolean(text));
                }
                // Reached for numbers, arrays and objects, so 1 is not read as true.
                throw JsonMappingException.from(jsonParser, "not a boolean value");
            }
            return Boolean.FALSE;
        }
    }

    /**
     * Serves as the no-argument constructor, and every value here is a default. knownBeacons is
     * left empty because null is passed for the collection. Most flags default to false and
     * foregroundBurstingContinuationInterval to zero, while the radii, accuracies, ages and grace
     * periods come from LocationConfig.DEFAULTS.
     */
    private BeaconConfig() {
        this(15, LocationConfig.DEFAULTS.maxUploadInterval(), LocationConfig.DEFAULTS.minUploadInterval(), LocationConfig.DEFAULTS.maxSensorUploadDelay(), false, 4, null, false, Duration.ZERO, false, false, false, false, false, false, LocationConfig.DEFAULTS.checkInNearbyStopsCacheInvalidationRadius(), LocationConfig.DEFAULTS.checkInNearbyStopsFilterRadius(), LocationConfig.DEFAULTS.stationaryRegionRadiusAndroid(), LocationConfig.DEFAULTS.dwellRegionRadiusAndroid(), LocationConfig.DEFAULTS.checkInMaximumLocationHorizontalAccuracy(), LocationConfig.DEFAULTS.checkInMaximumLocationAge(), LocationConfig.DEFAULTS.checkOutMaximumLocationHorizontalAccuracy(), LocationConfig.DEFAULTS.checkOutMaximumLocationAge(), LocationConfig.DEFAULTS.checkOutGracePeriod(), LocationConfig.DEFAULTS.deactivationGracePeriod(), LocationConfig.DEFAULTS.latencyMetricTriggerInterval(), false, false, LocationConfig.DEFAULTS.beaconVisitTimeoutAndroid(), LocationConfig.DEFAULTS.locationUpdateInterval());
    }

    /**
     * Arguments follow the field order, except that the beacon collection comes seventh, after
     * geohashLength, instead of first. Passing null for it leaves knownBeacons empty. Durations
     * are stored as given, so any Duration that isValid reads must be non-null.
     */
    public BeaconConfig(int maxPlaceRegions, Duration maxUploadInterval, Duration minUploadInterval, Duration maxSensorUploadDelay, boolean journeyIntentLocationMonitor, int geohashLength, Collection<String> collection, boolean foregroundBurstingEnabled, Duration foregroundBurstingContinuationInterval, boolean assistanceEnabled, boolean userPlaceMonitoringEnabled, boolean hideForegroundNotificationWhilePassive, boolean checkInAutoPrewarmingEnabled, boolean checkInPreventedWhileBatterySaverEnabled, boolean checkInPreventedWhileBatteryOptimizationEnabled, int checkInNearbyStopsCacheInvalidationRadius, int checkInNearbyStopsFilterRadius, int stationaryRegionRadiusAndroid, int dwellRegionRadiusAndroid, int checkInMaximumLocationHorizontalAccuracy, Duration checkInMaximumLocationAge, int checkOutMaximumLocationHorizontalAccuracy, Duration checkOutMaximumLocationAge, Duration checkOutGracePeriod, Duration deactivationGracePeriod, Duration latencyMetricTriggerInterval, boolean debugMetricsEnabled, boolean certificatePinningDisabled, Duration beaconVisitTimeoutAndroid, Duration locationUpdateInterval) {
        // The list is created before the other fields are assigned so that the addAll below fills
        // the same instance stored in knownBeacons. Because it is a copy, later changes to the
        // caller's collection do not show up here.
        ArrayList arrayList = new ArrayList();
        this.knownBeacons = arrayList;
        this.maxPlaceRegions = maxPlaceRegions;
        this.maxUploadInterval = maxUploadInterval;
        this.minUploadInterval = minUploadInterval;
        this.maxSensorUploadDelay = maxSensorUploadDelay;
        this.journeyIntentLocationMonitor = journeyIntentLocationMonitor;
        this.geohashLength = geohashLength;
        if (collection != null) {
            arrayList.addAll(collection);
        }
        this.foregroundBurstingEnabled = foregroundBurstingEnabled;
        this.foregroundBurstingContinuationInterval = foregroundBurstingContinuationInterval;
        this.assistanceEnabled = assistanceEnabled;
        this.userPlaceMonitoringEnabled = userPlaceMonitoringEnabled;
        this.hideForegroundNotificationWhilePassive = hideForegroundNotificationWhilePassive;
        this.checkInAutoPrewarmingEnabled = checkInAutoPrewarmingEnabled;
        this.checkInPreventedWhileBatterySaverEnabled = checkInPreventedWhileBatterySaverEnabled;
        this.checkInPreventedWhileBatteryOptimizationEnabled = checkInPreventedWhileBatteryOptimizationEnabled;
        this.checkInNearbyStopsCacheInvalidationRadius = checkInNearbyStopsCacheInvalidationRadius;
        this.checkInNearbyStopsFilterRadius = checkInNearbyStopsFilterRadius;
        this.stationaryRegionRadiusAndroid = stationaryRegionRadiusAndroid;
        this.dwellRegionRadiusAndroid = dwellRegionRadiusAndroid;
        this.checkInMaximumLocationHorizontalAccuracy = checkInMaximumLocationHorizontalAccuracy;
        this.checkInMaximumLocationAge = checkInMaximumLocationAge;
        this.checkOutMaximumLocationHorizontalAccuracy = checkOutMaximumLocationHorizontalAccuracy;
        this.checkOutMaximumLocationAge = checkOutMaximumLocationAge;
        this.checkOutGracePeriod = checkOutGracePeriod;
        this.deactivationGracePeriod = deactivationGracePeriod;
        this.latencyMetricTriggerInterval = latencyMetricTriggerInterval;
        this.debugMetricsEnabled = debugMetricsEnabled;
        this.certificatePinningDisabled = certificatePinningDisabled;
        this.beaconVisitTimeoutAndroid = beaconVisitTimeoutAndroid;
        this.locationUpdateInterval = locationUpdateInterval;
    }

    public boolean isAssistanceEnabled() {
        return this.assistanceEnabled;
    }

    public boolean isCertificatePinningDisabled() {
        return this.certificatePinningDisabled;
    }

    public boolean isCheckInAutoPrewarmingEnabled() {
        return this.checkInAutoPrewarmingEnabled;
    }

    public boolean isDebugMetricsEnabled() {
        return this.debugMetricsEnabled;
    }

    public boolean isForegroundBurstingEnabled() {
        return this.foregroundBurstingEnabled;
    }

    public boolean isJourneyIntentLocationMonitor() {
        return this.journeyIntentLocationMonitor;
    }

    public boolean isCheckInPreventedWhileBatteryOptimizationEnabled() {
        return this.checkInPreventedWhileBatteryOptimizationEnabled;
    }

    public boolean isCheckInPreventedWhileBatterySaverEnabled() {
        return this.checkInPreventedWhileBatterySaverEnabled;
    }

    public boolean isUserPlaceMonitoringEnabled() {
        return this.userPlaceMonitoringEnabled;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is logged per
     * call even if several values are bad. For example, geohashLength 13 combined with a zero
     * maxUploadInterval logs only the upload-interval message. Radii, accuracies, location ages
     * and grace periods are not checked. Every Duration read here must be non-null, or the call
     * throws a NullPointerException.
     */
    public boolean isValid() {
        if (this.maxPlaceRegions < 0) {
            ConfigLogger.log("Region monitoring limits invalid");
            return false;
        }
        if (this.maxUploadInterval.isNegative() || this.maxUploadInterval.isZero()) {
            ConfigLogger.log("Max upload interval must be larger than zero");
            return false;
        }
        if (this.minUploadInterval.isNegative() || this.minUploadInterval.isZero()) {
            ConfigLogger.log("Min upload interval must be larger than zero");
            return false;
        }
        if (this.maxSensorUploadDelay.isNegative() || this.maxSensorUploadDelay.isZero()) {
            ConfigLogger.log("Max sensor upload delay must be larger than zero");
            return false;
        }
        int length = this.geohashLength;
        // For example, 12 passes while 0 and 13 fail.
        if (length <= 0 || length > 12) {
            ConfigLogger.log("Invalid geohash precision, value must be larger than zero and less than or equal to twelve");
            return false;
        }
        if (this.foregroundBurstingContinuationInterval.isNegative()) {
            ConfigLogger.log("Foreground bursting continuation interval must be zero or larger");
            return false;
        }
        // Inverted test: a non-negative latency interval ends the checks with success, so the log
        // line below runs only when the interval is negative.
        if (!this.latencyMetricTriggerInterval.isNegative()) {
            return true;
        }
        ConfigLogger.log("Network latency metric trigger interval must be zero or larger");
        return false;
    }

    public boolean isHideForegroundNotificationWhilePassive() {
        return this.hideForegroundNotificationWhilePassive;
    }

    public Duration getBeaconVisitTimeoutAndroid() {
        return this.beaconVisitTimeoutAndroid;
    }

    public Duration getCheckInMaximumLocationAge() {
        return this.checkInMaximumLocationAge;
    }

    public int getCheckInMaximumLocationHorizontalAccuracy() {
        return this.checkInMaximumLocationHorizontalAccuracy;
    }

    public int getCheckInNearbyStopsCacheInvalidationRadius() {
        return this.checkInNearbyStopsCacheInvalidationRadius;
    }

    public int getCheckInNearbyStopsFilterRadius() {
        return this.checkInNearbyStopsFilterRadius;
    }

    public Duration getCheckOutGracePeriod() {
        return this.checkOutGracePeriod;
    }

    public Duration getCheckOutMaximumLocationAge() {
        return this.checkOutMaximumLocationAge;
    }

    public int getCheckOutMaximumLocationHorizontalAccuracy() {
        return this.checkOutMaximumLocationHorizontalAccuracy;
    }

    public Duration getDeactivationGracePeriod() {
        return this.deactivationGracePeriod;
    }

    public int getDwellRegionRadiusAndroid() {
        return this.dwellRegionRadiusAndroid;
    }

    public Duration getForegroundBurstingContinuationInterval() {
        return this.foregroundBurstingContinuationInterval;
    }

    public int getGeohashLength() {
        return this.geohashLength;
    }

    /**
     * Returns a read-only view, not a copy. Callers cannot modify the list, but the view reads the
     * underlying list directly.
     */
    public List<String> getKnownBeacons() {
        return Collections.unmodifiableList(this.knownBeacons);
    }

    public Duration getLocationUpdateInterval() {
        return this.locationUpdateInterval;
    }

    public int getMaxPlaceRegions() {
        return this.maxPlaceRegions;
    }

    public Duration getMaxSensorUploadDelay() {
        return this.maxSensorUploadDelay;
    }

    public Duration getMaxUploadInterval() {
        return this.maxUploadInterval;
    }

    public Duration getMinUploadInterval() {
        return this.minUploadInterval;
    }

    public Duration getLatencyMetricTriggerInterval() {
        return this.latencyMetricTriggerInterval;
    }

    public int getStationaryRegionRadiusAndroid() {
        return this.stationaryRegionRadiusAndroid;
    }
}

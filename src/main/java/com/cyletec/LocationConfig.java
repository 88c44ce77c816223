package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The location profile of a sensing session (Session2.profile): the upload, check-in, check-out
 * and region settings SessionRepository.buildSession copies from the remote BeaconConfig, stored
 * with the session under the same JSON names. Written from its callers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LocationConfig {

    /**
     * The profile BeaconConfig starts from before the remote values are read: no interval, radius
     * or limit is set, so a remote config that leaves out the upload intervals fails isValid().
     */
    public static final LocationConfig DEFAULTS = new LocationConfig(Duration.ZERO, Duration.ZERO, Duration.ZERO,
            Collections.emptyList(), false, Duration.ZERO, false, false, false, 0, 0, 0, 0, 0, Duration.ZERO, 0,
            Duration.ZERO, Duration.ZERO, Duration.ZERO, Duration.ZERO, false, false, Duration.ZERO, Duration.ZERO);

    @JsonProperty("maxUploadInterval")
    private final Duration maxUploadInterval;
    @JsonProperty("minUploadInterval")
    private final Duration minUploadInterval;
    @JsonProperty("maxSensorUploadDelay")
    private final Duration maxSensorUploadDelay;
    @JsonProperty("knownBeacons")
    private final List<String> knownBeacons;
    @JsonProperty("foregroundBurstingEnabled")
    private final boolean foregroundBurstingEnabled;
    @JsonProperty("foregroundBurstingContinuationInterval")
    private final Duration foregroundBurstingContinuationInterval;
    @JsonProperty("checkInAutoPrewarmingEnabled")
    private final boolean checkInAutoPrewarmingEnabled;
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
    @JsonProperty("latencyMetricTriggerInterval")
    private final Duration latencyMetricTriggerInterval;
    @JsonProperty("debugMetricsEnabled")
    private final boolean debugMetricsEnabled;
    @JsonProperty("certificatePinningDisabled")
    private final boolean certificatePinningDisabled;
    @JsonProperty("beaconVisitTimeoutAndroid")
    private final Duration beaconVisitTimeoutAndroid;
    @JsonProperty("locationUpdateInterval")
    private final Duration locationUpdateInterval;

    @JsonCreator
    public LocationConfig(
            @JsonProperty("maxUploadInterval") Duration maxUploadInterval,
            @JsonProperty("minUploadInterval") Duration minUploadInterval,
            @JsonProperty("maxSensorUploadDelay") Duration maxSensorUploadDelay,
            @JsonProperty("knownBeacons") List<String> knownBeacons,
            @JsonProperty("foregroundBurstingEnabled") boolean foregroundBurstingEnabled,
            @JsonProperty("foregroundBurstingContinuationInterval") Duration foregroundBurstingContinuationInterval,
            @JsonProperty("checkInAutoPrewarmingEnabled") boolean checkInAutoPrewarmingEnabled,
            @JsonProperty("checkInPreventedWhileBatterySaverEnabled") boolean checkInPreventedWhileBatterySaverEnabled,
            @JsonProperty("checkInPreventedWhileBatteryOptimizationEnabled") boolean checkInPreventedWhileBatteryOptimizationEnabled,
            @JsonProperty("checkInNearbyStopsCacheInvalidationRadius") int checkInNearbyStopsCacheInvalidationRadius,
            @JsonProperty("checkInNearbyStopsFilterRadius") int checkInNearbyStopsFilterRadius,
            @JsonProperty("stationaryRegionRadiusAndroid") int stationaryRegionRadiusAndroid,
            @JsonProperty("dwellRegionRadiusAndroid") int dwellRegionRadiusAndroid,
            @JsonProperty("checkInMaximumLocationHorizontalAccuracy") int checkInMaximumLocationHorizontalAccuracy,
            @JsonProperty("checkInMaximumLocationAge") Duration checkInMaximumLocationAge,
            @JsonProperty("checkOutMaximumLocationHorizontalAccuracy") int checkOutMaximumLocationHorizontalAccuracy,
            @JsonProperty("checkOutMaximumLocationAge") Duration checkOutMaximumLocationAge,
            @JsonProperty("checkOutGracePeriod") Duration checkOutGracePeriod,
            @JsonProperty("deactivationGracePeriod") Duration deactivationGracePeriod,
            @JsonProperty("latencyMetricTriggerInterval") Duration latencyMetricTriggerInterval,
            @JsonProperty("debugMetricsEnabled") boolean debugMetricsEnabled,
            @JsonProperty("certificatePinningDisabled") boolean certificatePinningDisabled,
            @JsonProperty("beaconVisitTimeoutAndroid") Duration beaconVisitTimeoutAndroid,
            @JsonProperty("locationUpdateInterval") Duration locationUpdateInterval) {
        this.maxUploadInterval = maxUploadInterval;
        this.minUploadInterval = minUploadInterval;
        this.maxSensorUploadDelay = maxSensorUploadDelay;
        this.knownBeacons = knownBeacons;
        this.foregroundBurstingEnabled = foregroundBurstingEnabled;
        this.foregroundBurstingContinuationInterval = foregroundBurstingContinuationInterval;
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

    public float getDeviceRadius() {
        return this.stationaryRegionRadiusAndroid;
    }

    public float getDwellRadius() {
        return this.dwellRegionRadiusAndroid;
    }

    public Duration maxUploadInterval() {
        return this.maxUploadInterval;
    }

    public Duration minUploadInterval() {
        return this.minUploadInterval;
    }

    public Duration maxSensorUploadDelay() {
        return this.maxSensorUploadDelay;
    }

    public int checkInNearbyStopsCacheInvalidationRadius() {
        return this.checkInNearbyStopsCacheInvalidationRadius;
    }

    public int checkInNearbyStopsFilterRadius() {
        return this.checkInNearbyStopsFilterRadius;
    }

    public int stationaryRegionRadiusAndroid() {
        return this.stationaryRegionRadiusAndroid;
    }

    public int dwellRegionRadiusAndroid() {
        return this.dwellRegionRadiusAndroid;
    }

    public int checkInMaximumLocationHorizontalAccuracy() {
        return this.checkInMaximumLocationHorizontalAccuracy;
    }

    public Duration checkInMaximumLocationAge() {
        return this.checkInMaximumLocationAge;
    }

    public int checkOutMaximumLocationHorizontalAccuracy() {
        return this.checkOutMaximumLocationHorizontalAccuracy;
    }

    public Duration checkOutMaximumLocationAge() {
        return this.checkOutMaximumLocationAge;
    }

    public Duration checkOutGracePeriod() {
        return this.checkOutGracePeriod;
    }

    public Duration deactivationGracePeriod() {
        return this.deactivationGracePeriod;
    }

    public Duration latencyMetricTriggerInterval() {
        return this.latencyMetricTriggerInterval;
    }

    public Duration beaconVisitTimeoutAndroid() {
        return this.beaconVisitTimeoutAndroid;
    }

    public Duration locationUpdateInterval() {
        return this.locationUpdateInterval;
    }
}

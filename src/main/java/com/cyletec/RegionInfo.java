package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The client configuration stored under "client_config": the region settings
 * SessionRepository copies from the remote BeaconConfig, under the same JSON names.
 * DEFAULT holds BeaconConfig's own defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RegionInfo {

    public static final RegionInfo DEFAULT = new RegionInfo(15, 4, false, false, false, false);

    @JsonProperty("maxPlaceRegions")
    private final int maxPlaceRegions;
    @JsonProperty("geohashLength")
    private final int geohashLength;
    @JsonProperty("hideForegroundNotificationWhilePassive")
    private final boolean hideForegroundNotificationWhilePassive;
    @JsonProperty("journeyIntentLocationMonitor")
    private final boolean journeyIntentLocationMonitor;
    @JsonProperty("assistanceEnabled")
    private final boolean assistanceEnabled;
    @JsonProperty("userPlaceMonitoringEnabled")
    private final boolean userPlaceMonitoringEnabled;

    @JsonCreator
    public RegionInfo(@JsonProperty("maxPlaceRegions") int maxPlaceRegions,
                      @JsonProperty("geohashLength") int geohashLength,
                      @JsonProperty("hideForegroundNotificationWhilePassive") boolean hideForegroundNotificationWhilePassive,
                      @JsonProperty("journeyIntentLocationMonitor") boolean journeyIntentLocationMonitor,
                      @JsonProperty("assistanceEnabled") boolean assistanceEnabled,
                      @JsonProperty("userPlaceMonitoringEnabled") boolean userPlaceMonitoringEnabled) {
        this.maxPlaceRegions = maxPlaceRegions;
        this.geohashLength = geohashLength;
        this.hideForegroundNotificationWhilePassive = hideForegroundNotificationWhilePassive;
        this.journeyIntentLocationMonitor = journeyIntentLocationMonitor;
        this.assistanceEnabled = assistanceEnabled;
        this.userPlaceMonitoringEnabled = userPlaceMonitoringEnabled;
    }

    public int getRegionLimit() {
        return maxPlaceRegions;
    }

    public int getGeohashLength() {
        return geohashLength;
    }

    public boolean isHideForegroundNotificationWhilePassive() {
        return hideForegroundNotificationWhilePassive;
    }

    public boolean isJourneyIntentLocationMonitor() {
        return journeyIntentLocationMonitor;
    }

    public boolean isAssistanceEnabled() {
        return assistanceEnabled;
    }

    public boolean isUserPlaceMonitoringEnabled() {
        return userPlaceMonitoringEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionInfo)) {
            return false;
        }
        RegionInfo other = (RegionInfo) o;
        return maxPlaceRegions == other.maxPlaceRegions
                && geohashLength == other.geohashLength
                && hideForegroundNotificationWhilePassive == other.hideForegroundNotificationWhilePassive
                && journeyIntentLocationMonitor == other.journeyIntentLocationMonitor
                && assistanceEnabled == other.assistanceEnabled
                && userPlaceMonitoringEnabled == other.userPlaceMonitoringEnabled;
    }

    @Override
    public int hashCode() {
        int result = maxPlaceRegions;
        result = 31 * result + geohashLength;
        result = 31 * result + Boolean.hashCode(hideForegroundNotificationWhilePassive);
        result = 31 * result + Boolean.hashCode(journeyIntentLocationMonitor);
        result = 31 * result + Boolean.hashCode(assistanceEnabled);
        return 31 * result + Boolean.hashCode(userPlaceMonitoringEnabled);
    }
}

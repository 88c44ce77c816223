package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

/**
 * The stored user settings with their sync state: when they were last synced (null while a change
 * waits for upload), the device id, the time zone and the tags.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SettingsRecord {
    public static final SettingsRecord DEFAULT = new SettingsRecord(UserSettings.DEFAULT, null, null, null, Collections.emptyList());

    @JsonProperty("settings")
    private final UserSettings settings;

    @JsonProperty("syncedAt")
    private final Instant syncedAt;

    @JsonProperty("deviceId")
    private final String deviceId;

    @JsonProperty("zoneId")
    private final ZoneId zoneId;

    @JsonProperty("tags")
    private final List<String> tags;

    @JsonCreator
    public SettingsRecord(@JsonProperty("settings") UserSettings settings, @JsonProperty("syncedAt") Instant syncedAt,
                          @JsonProperty("deviceId") String deviceId, @JsonProperty("zoneId") ZoneId zoneId,
                          @JsonProperty("tags") List<String> tags) {
        this.settings = settings == null ? UserSettings.DEFAULT : settings;
        this.syncedAt = syncedAt;
        this.deviceId = deviceId;
        this.zoneId = zoneId;
        this.tags = tags == null ? Collections.emptyList() : tags;
    }

    public UserSettings getSettings() {
        return settings;
    }

    public Instant getSyncedAt() {
        return syncedAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ZoneId getZoneId() {
        return zoneId;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isUnsynced() {
        return syncedAt == null;
    }
}

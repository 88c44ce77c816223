package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The sensing sync answer of the backend: when the transit nodes and the sensing regions last
 * changed, the beacon configuration and the monitored regions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SyncRequest {
    private final ModificationTimes modificationTimes;
    private final BeaconConfig config;
    private final MonitorSet monitorSet;

    @JsonCreator
    public SyncRequest(@JsonProperty("modificationTimes") ModificationTimes modificationTimes,
                       @JsonProperty("config") BeaconConfig config,
                       @JsonProperty("monitorSet") MonitorSet monitorSet) {
        this.modificationTimes = modificationTimes;
        this.config = config;
        this.monitorSet = monitorSet;
    }

    public ModificationTimes getModificationTimes() {
        return modificationTimes;
    }

    public BeaconConfig getConfig() {
        return config;
    }

    public MonitorSet getMonitorSet() {
        return monitorSet;
    }
}

package com.cyletec;

import com.cyletec.model.domain.place.Poi;

import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * Stand-in written from its callers: one row of the user_state_waypoint table (RoomWaypointDao,
 * internal/SessionManager, internal/WaypointRepository). The constructor takes the values in the
 * order the DAO reads the columns.
 */
public final class DependencyHolder {
    private final String id;
    private final EventType waypointType;
    private final DeactivationReason deactivationReason;
    private final long elapsedRealtime;
    private final Instant createdAt;
    private final Instant estimatedCreatedAt;
    private final Instant uploadedAt;
    private final Instant validUntil;
    private final Instant likelyBeOutAt;
    private final Instant certainBeOutAt;
    private final GeoFix deviceFix;
    private final GeoFix searchFix;
    private final Poi poi;
    private final List beacons;
    private final Map<String, String> attributes;

    public DependencyHolder(String id, EventType waypointType, DeactivationReason deactivationReason,
            long elapsedRealtime, Instant createdAt, Instant estimatedCreatedAt, Instant uploadedAt,
            Instant validUntil, Instant likelyBeOutAt, Instant certainBeOutAt, GeoFix deviceFix,
            GeoFix searchFix, Poi poi, List beacons, Map<String, String> attributes) {
        this.id = id;
        this.waypointType = waypointType;
        this.deactivationReason = deactivationReason;
        this.elapsedRealtime = elapsedRealtime;
        this.createdAt = createdAt;
        this.estimatedCreatedAt = estimatedCreatedAt;
        this.uploadedAt = uploadedAt;
        this.validUntil = validUntil;
        this.likelyBeOutAt = likelyBeOutAt;
        this.certainBeOutAt = certainBeOutAt;
        this.deviceFix = deviceFix;
        this.searchFix = searchFix;
        this.poi = poi;
        this.beacons = beacons;
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public EventType getType() {
        return waypointType;
    }

    public DeactivationReason getDeactivationReason() {
        return deactivationReason;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public Instant getTimestamp() {
        return createdAt;
    }

    public Instant getEstimatedTimestamp() {
        return estimatedCreatedAt;
    }

    public Instant getUploadedAt() {
        return uploadedAt;
    }

    public Poi getPoi() {
        return poi;
    }

    public List getBeacons() {
        return beacons;
    }

    public Map<String, String> getMetadata() {
        return attributes;
    }

    public Instant getValidUntil() {
        return validUntil;
    }

    public Instant getLikelyBeOutAt() {
        return likelyBeOutAt;
    }

    public Instant getCertainBeOutAt() {
        return certainBeOutAt;
    }

    public GeoFix getDeviceFix() {
        return deviceFix;
    }

    public GeoFix getSearchFix() {
        return searchFix;
    }
}

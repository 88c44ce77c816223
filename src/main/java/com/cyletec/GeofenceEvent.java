package com.cyletec;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One geofence transition as the region monitor reports it: the transition, the regions it
 * applies to and when it happened. Written from its callers (GeofenceTransitionHandler,
 * RegionEventsStream).
 */
public final class GeofenceEvent {

    private final TransitionType transitionType;
    private final Set<GeofenceRegion> regions;
    private final Instant timestamp;

    public GeofenceEvent(TransitionType transitionType, Set<GeofenceRegion> regions, Instant timestamp) {
        this.transitionType = transitionType;
        this.regions = regions == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(regions));
        this.timestamp = timestamp;
    }

    public TransitionType getTransitionType() {
        return this.transitionType;
    }

    public TransitionType getTransition() {
        return this.transitionType;
    }

    public Set<GeofenceRegion> getRegions() {
        return this.regions;
    }

    public Instant getTimestamp() {
        return this.timestamp;
    }
}

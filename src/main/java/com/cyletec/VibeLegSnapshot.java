/*
 * Snapshot of one journey leg with a caller-chosen label and position. The secondary constructor
 * reads a VibeLeg, converts its transit mode by constant name and turns default-like values into
 * null: timezones equal to the system default, an empty polyline and UNKNOWN traffic severity. The
 * primary constructor stores references as given but copies the congestion list and attribute map
 * into collections of its own, which the getters then return directly.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.EnvironmentImpact;
import com.cyletec.model.domain.journey.VibeFrequencyInfo;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.mobility.SharedMobilityDetails;
import com.cyletec.model.domain.mobility.TrafficCongestion;
import com.cyletec.model.domain.place.Poi;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fields are final, yet the congestion list and attribute map stay mutable through their getters.
 */
public class VibeLegSnapshot {

    private final String id;
    private final String label;
    private final String sourceName;
    private final String sourceId;
    private final TransitMode transitMode;
    private final Poi departurePoi;
    private final Instant departureTimestampPlanned;
    private final Instant departureTimestampActual;
    private final ZoneId departureTimezone;
    private final Poi arrivalPoi;
    private final Instant arrivalTimestampPlanned;
    private final Instant arrivalTimestampActual;
    private final ZoneId arrivalTimezone;
    private final Integer distance;
    private final String polyline;
    private final SharedMobilityDetails sharedMobilityDetails;
    private final TrafficSeverity trafficSeverity;
    /**
     * Never null: starts empty and stays empty when the constructor gets a null list.
     */
    private final List<TrafficCongestion> trafficCongestions = new ArrayList<>();
    private final Long trafficDelay;
    private final VibeFrequencyInfo frequencyInfo;
    private final EnvironmentImpact environmentImpact;
    /**
     * A ConcurrentHashMap rejects null keys and values, so putAll in the constructor throws
     * NullPointerException if the incoming map holds any.
     */
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private final int position;

    /**
     * No validation: every other argument, including nulls, is stored as passed.
     */
    public VibeLegSnapshot(final String id, final String label, final String sourceName, final String sourceId,
        final TransitMode transitMode, final Poi departurePoi, final Instant departureTimestampPlanned,
        final Instant departureTimestampActual, final ZoneId departureTimezone, final Poi arrivalPoi,
        final Instant arrivalTimestampPlanned, final Instant arrivalTimestampActual, final ZoneId arrivalTimezone,
        final Integer distance, final String polyline, final SharedMobilityDetails sharedMobilityDetails,
        final TrafficSeverity trafficSeverity, final List<TrafficCongestion> trafficCongestions,
        final Long trafficDelay, final VibeFrequencyInfo frequencyInfo, final EnvironmentImpact environmentImpact,
        final Map<String, String> attributes, final int position) {

        this.id = id;
        this.label = label;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.transitMode = transitMode;
        this.departurePoi = departurePoi;
        this.departureTimestampPlanned = departureTimestampPlanned;
        this.departureTimestampActual = departureTimestampActual;
        this.departureTimezone = departureTimezone;
        this.arrivalPoi = arrivalPoi;
        this.arrivalTimestampPlanned = arrivalTimestampPlanned;
        this.arrivalTimestampActual = arrivalTimestampActual;
        this.arrivalTimezone = arrivalTimezone;
        this.distance = distance;
        this.polyline = polyline;
        this.sharedMobilityDetails = sharedMobilityDetails;
        this.trafficSeverity = trafficSeverity;
        if (trafficCongestions != null) {
            // Only the list is copied; the TrafficCongestion elements themselves are shared with
            // the caller.
            this.trafficCongestions.addAll(trafficCongestions);
        }
        this.trafficDelay = trafficDelay;
        this.frequencyInfo = frequencyInfo;
        this.environmentImpact = environmentImpact;
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
        this.position = position;
    }

    /**
     * Each leg value passes through unchanged except the transit mode, both timezones, the
     * polyline and the traffic severity.
     */
    public VibeLegSnapshot(final VibeLeg leg, final String label, final int position) {
        // TransitMode.valueOf on the constant name maps the leg's enum to this TransitMode,
        // throwing IllegalArgumentException if no constant has that name and NullPointerException
        // if the leg has no transit mode. A zone is dropped when it equals ZoneId.systemDefault()
        // at construction: with a UTC default, UTC becomes null while Asia/Tokyo is kept.
        this(
            leg.getId(),
            label,
            leg.getSourceName(),
            leg.getSourceId(),
            TransitMode.valueOf(leg.getTransitMode().name()),
            leg.getDeparturePoi(),
            leg.getDepartureTimestampPlanned(),
            leg.getDepartureTimestampActual(),
            ZoneId.systemDefault().equals(leg.getDepartureTimezone()) ? null : leg.getDepartureTimezone(),
            leg.getArrivalPoi(),
            leg.getArrivalTimestampPlanned(),
            leg.getArrivalTimestampActual(),
            ZoneId.systemDefault().equals(leg.getArrivalTimezone()) ? null : leg.getArrivalTimezone(),
            leg.getDistance(),
            "".equals(leg.getPolyline()) ? null : leg.getPolyline(),
            leg.getSharedMobilityDetails(),
            TrafficSeverity.UNKNOWN == leg.getTrafficSeverity() ? null : leg.getTrafficSeverity(),
            leg.getTrafficCongestions(),
            leg.getTrafficDelay(),
            leg.getFrequencyInfo(),
            leg.getEnvironmentImpact(),
            leg.getAttributes(),
            position
        );
    }

    public Poi getArrivalPoi() {
        return arrivalPoi;
    }

    public Instant getArrivalTimestampActual() {
        return arrivalTimestampActual;
    }

    public Instant getArrivalTimestampPlanned() {
        return arrivalTimestampPlanned;
    }

    /**
     * Null either when the leg had no zone or when its zone equalled the system default at
     * construction, and null alone does not tell these cases apart.
     */
    public ZoneId getArrivalTimezone() {
        return arrivalTimezone;
    }

    /**
     * Returns the internal map itself, not a copy, so a caller's changes show up in this snapshot.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Poi getDeparturePoi() {
        return departurePoi;
    }

    public Instant getDepartureTimestampActual() {
        return departureTimestampActual;
    }

    public Instant getDepartureTimestampPlanned() {
        return departureTimestampPlanned;
    }

    /**
     * Same null rule as getArrivalTimezone.
     */
    public ZoneId getDepartureTimezone() {
        return departureTimezone;
    }

    public Integer getDistance() {
        return distance;
    }

    public EnvironmentImpact getEnvironmentImpact() {
        return environmentImpact;
    }

    public VibeFrequencyInfo getFrequencyInfo() {
        return frequencyInfo;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Null when the leg's polyline was empty or null.
     */
    public String getPolyline() {
        return polyline;
    }

    public SharedMobilityDetails getSharedMobilityDetails() {
        return sharedMobilityDetails;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Returns the internal list, so callers can change the snapshot's congestions.
     */
    public List<TrafficCongestion> getTrafficCongestions() {
        return trafficCongestions;
    }

    public Long getTrafficDelay() {
        return trafficDelay;
    }

    /**
     * Null when the leg's severity was UNKNOWN or missing.
     */
    public TrafficSeverity getTrafficSeverity() {
        return trafficSeverity;
    }

    public TransitMode getTransitMode() {
        return transitMode;
    }

}

/*
 * A DEPARTURE_PLANNING tracking event that carries the departure point: its position, name, source
 * name, source id and place type, each written under its own JSON property. It is built either
 * from separate values or by copying them one by one from a RoutingSettings, whose comment also
 * becomes the event comment.
 */
package com.cyletec.internal;

import com.cyletec.PlaceType2;
import com.cyletec.RoutingSettings;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DeparturePlanningNotification extends TrackingEvent {
    @JsonProperty("departureLocation")
    private final GeoPosition departureLocation;

    @JsonProperty("departureName")
    private final String departureName;

    @JsonProperty("departureSourceName")
    private final String departureSourceName;

    @JsonProperty("departureSourceId")
    private final String departureSourceId;

    @JsonProperty("departureType")
    private final PlaceType2 departureType;

    /**
     * Placeholder instance: GeoPosition.EMPTY for the location and null for the comment and every
     * other field.
     */
    private DeparturePlanningNotification() {
        this(null, GeoPosition.EMPTY, null, null, null, null);
    }

    public DeparturePlanningNotification(String comment, GeoPosition departureLocation, String departureName, String departureSourceName, String departureSourceId, PlaceType2 departureType) {
        super(EventType.DEPARTURE_PLANNING, comment);
        this.departureLocation = departureLocation;
        this.departureName = departureName;
        this.departureSourceName = departureSourceName;
        this.departureSourceId = departureSourceId;
        this.departureType = departureType;
    }

    /**
     * routingSettings must not be null; the first getter call would throw NullPointerException.
     */
    public DeparturePlanningNotification(RoutingSettings routingSettings) {
        this(routingSettings.getComment(), routingSettings.getLocation(), routingSettings.getName(), routingSettings.getSourceName(), routingSettings.getSourceId(), routingSettings.getType());
    }
}

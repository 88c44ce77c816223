package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

/**
 * A departure the app hands to the SDK's routing (a DeparturePlanningNotification is made from it).
 */
public final class RoutingSettings {
    private final String comment;
    private final GeoPosition location;
    private final String name;
    private final String sourceName;
    private final String sourceId;
    private final PlaceType2 type;

    public RoutingSettings(String comment, GeoPosition location, String name, String sourceName, String sourceId,
            PlaceType2 type) {
        this.comment = comment;
        this.location = location;
        this.name = name;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public GeoPosition getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public PlaceType2 getType() {
        return type;
    }
}

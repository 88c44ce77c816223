package com.cyletec;

import java.util.Collection;

/**
 * One transit node as the node source delivers it, written from TransitNodeRepository: its id,
 * position, plus codes and related node ids, turned there into a geofence region and a TransitNode.
 */
public final class TransitNodeSpec {
    private final String id;
    private final double latitude;
    private final double longitude;
    private final Collection<String> plusCodes;
    private final Collection<String> relatedIds;

    public TransitNodeSpec(String id, double latitude, double longitude, Collection<String> plusCodes, Collection<String> relatedIds) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.plusCodes = plusCodes;
        this.relatedIds = relatedIds;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Collection<String> getPlusCodes() {
        return plusCodes;
    }

    public Collection<String> getRelatedIds() {
        return relatedIds;
    }
}

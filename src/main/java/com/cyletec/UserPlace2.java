package com.cyletec;

import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.PoiReference;

import java.util.List;
import java.util.Objects;

/**
 * Stand-in written from its callers (UserPlaceRepository, ConnectionStore, UserPlaceDaoImpl): a
 * row of the Room table user_place. getPosition/getLocation and getPoi/getPoiReference are the
 * callers' two names for the same values.
 */
public final class UserPlace2 {
    private final String id;
    private final GeoPosition location;
    private final String name;
    private final SourceKind source;
    private final Address address;
    private final DetectionRadius detectionRadius;
    private final PoiReference poiReference;
    private final List<PlaceLabel> labels;

    public UserPlace2(String id, GeoPosition location, String name, SourceKind source, Address address,
                      DetectionRadius detectionRadius, PoiReference poiReference, List<PlaceLabel> labels) {
        this.id = id;
        this.location = location;
        this.name = name;
        this.source = source;
        this.address = address;
        this.detectionRadius = detectionRadius;
        this.poiReference = poiReference;
        this.labels = labels;
    }

    public String getId() {
        return id;
    }

    public GeoPosition getLocation() {
        return location;
    }

    public GeoPosition getPosition() {
        return location;
    }

    public String getName() {
        return name;
    }

    public SourceKind getSource() {
        return source;
    }

    public Address getAddress() {
        return address;
    }

    public DetectionRadius getDetectionRadius() {
        return detectionRadius;
    }

    public PoiReference getPoiReference() {
        return poiReference;
    }

    public PoiReference getPoi() {
        return poiReference;
    }

    public List<PlaceLabel> getLabels() {
        return labels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserPlace2)) return false;
        UserPlace2 other = (UserPlace2) o;
        return Objects.equals(id, other.id) && Objects.equals(location, other.location)
                && Objects.equals(name, other.name) && source == other.source
                && Objects.equals(address, other.address) && Objects.equals(detectionRadius, other.detectionRadius)
                && Objects.equals(poiReference, other.poiReference) && Objects.equals(labels, other.labels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, location, name, source, address, detectionRadius, poiReference, labels);
    }
}

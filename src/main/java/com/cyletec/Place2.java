/*
 * Immutable place model built by Jackson from JSON. location is required, while name, address, POI
 * reference and labels are optional, and unknown JSON properties are ignored. Labels are copied
 * into an internal list and exposed only through a read-only view.
 */
package com.cyletec;

import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.PoiReference;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Place2 {
    private final Address address;
    private final List<PlaceLabel> labelsList = new ArrayList<>();
    private final GeoPosition location;
    private final String name;
    private final PoiReference poiRef;

    @JsonCreator
    private Place2(@JsonProperty(required = true, value = "location") GeoPosition geoPosition, @JsonProperty("name") String name, @JsonProperty("address") Address address, @JsonProperty("poiReference") PoiReference poiReference, @JsonProperty("labels") Collection<PlaceLabel> collection) {
        this.location = geoPosition;
        this.name = name;
        this.address = address;
        this.poiRef = poiReference;
        // Absent labels leave the list empty rather than null, so getLabels never returns null.
        if (collection != null) {
            this.labelsList.addAll(collection);
        }
    }

    public Address getAddress() {
        return this.address;
    }

    public List<PlaceLabel> getLabels() {
        // This is a read-only view of the internal list, not a copy; callers cannot add or remove
        // labels through it.
        return Collections.unmodifiableList(this.labelsList);
    }

    public String getName() {
        return this.name;
    }

    public PoiReference getPoiReference() {
        return this.poiRef;
    }

    public GeoPosition getLocation() {
        return this.location;
    }
}

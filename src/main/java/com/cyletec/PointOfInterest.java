/*
 * Immutable place record that Jackson builds through the private creator, with id and location
 * marked required, name, address, poiReference and labels optional, and unknown JSON properties
 * ignored. Labels are copied into a private list and handed out only as a read-only view.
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
public final class PointOfInterest {

    private final Address address;

    private final String id;

    private final GeoPosition location;

    private final List<PlaceLabel> labels = new ArrayList<>();

    private final String name;

    private final PoiReference poiReference;

    @JsonCreator
    private PointOfInterest(@JsonProperty(required = true, value = "id") String id, @JsonProperty(required = true, value = "location") GeoPosition geoPosition, @JsonProperty("name") String name, @JsonProperty("address") Address address, @JsonProperty("poiReference") PoiReference poiReference, @JsonProperty("labels") Collection<PlaceLabel> collection) {
        this.id = id;
        this.location = geoPosition;
        this.name = name;
        this.address = address;
        this.poiReference = poiReference;
        // A missing or null labels property leaves the list empty rather than null, so getLabels
        // never returns null.
        if (collection != null) {
            this.labels.addAll(collection);
        }
    }

    public Address getAddress() {
        return this.address;
    }

    public String getId() {
        return this.id;
    }

    public List<PlaceLabel> getLabels() {
        // The view rejects changes but reflects the internal list, so callers that need to modify
        // it must copy it.
        return Collections.unmodifiableList(this.labels);
    }

    public String getName() {
        return this.name;
    }

    public PoiReference getPoiReference() {
        return this.poiReference;
    }

    public GeoPosition getLocation() {
        return this.location;
    }
}

/*
 * Immutable place record mapped to and from JSON by Jackson: id, coordinates, name, address,
 * timezone, source, detection and block details, POI reference and labels. JSON properties that
 * the class does not declare are ignored, and coordinates accept several spellings. The public
 * constructor copies the label list into an internal list, and getLabels exposes that list only
 * read-only.
 */
package com.cyletec;

import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.PoiReference;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaceData {

    /**
     * Defaults used when Jackson builds an instance through this constructor: an empty id, NaN
     * coordinates and the USER source. A JSON object without coordinates therefore leaves them
     * NaN, not 0.
     */
    private PlaceData() {
        this("", Double.NaN, Double.NaN, null, null, null, SourceKind.USER, null, null, null, null);
    }

    @JsonProperty("labels")
    private final List<PlaceLabel> labels = new ArrayList<>();
    @JsonProperty("id")
    private final String placeId;
    /**
     * Read from either "lat" or "latitude"; written as "lat".
     */
    @JsonProperty("lat")
    @JsonAlias({"latitude"})
    private final double latitude;
    /**
     * Read from "lon", "lng" or "longitude"; written as "lon".
     */
    @JsonProperty("lon")
    @JsonAlias({"lng", "longitude"})
    private final double longitude;
    @JsonProperty("name")
    private final String placeName;
    @JsonProperty("address")
    private final Address address;
    @JsonProperty("timezone")
    private final String timezone;
    @JsonProperty("source")
    private final SourceKind source;
    @JsonProperty("placeDetectionDetails")
    private final DetectionRadius placeDetectionDetails;
    @JsonProperty("blockDetails")
    private final BlockDetails blockDetails;
    @JsonProperty("poi")
    private final PoiReference poi;

    public PlaceData(
            String placeId,
            double latitude,
            double longitude,
            String placeName,
            Address address,
            String timezone,
            SourceKind source,
            DetectionRadius placeDetectionDetails,
            BlockDetails blockDetails,
            PoiReference poi,
            List<PlaceLabel> labels) {
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
        this.address = address;
        this.timezone = timezone;
        this.source = source;
        this.placeDetectionDetails = placeDetectionDetails;
        this.blockDetails = blockDetails;
        this.poi = poi;
        // A null label list leaves labels empty. Otherwise the elements are copied, so later
        // changes to the caller's list do not reach this object.
        if (labels != null) {
            this.labels.addAll(labels);
        }
    }

    public Address getAddress() {
        return address;
    }

    public BlockDetails getBlockDetails() {
        return blockDetails;
    }

    public DetectionRadius getPlaceDetectionDetails() {
        return placeDetectionDetails;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<PlaceLabel> getLabels() {
        // Read-only view over the internal list; calling add or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(labels);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public PoiReference getPoi() {
        return poi;
    }

    public SourceKind getSource() {
        return source;
    }
}

/*
 * Pairs a Poi with an optional Location and a string attribute map. Jackson maps it through the
 * private creator, and Parcels carry it in the order poi, location, attributes. Location uses
 * dedicated Jackson serializers and the nullable parcel helpers, while poi goes through
 * readParcelable and writeParcelable.
 */
package com.cyletec.model.domain.context;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.LocationDeserializer;
import com.cyletec.LocationSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@Deprecated(forRemoval = true)
public final class WaypointRequest implements Parcelable {
    public static final Creator<WaypointRequest> CREATOR = new Creator<WaypointRequest>() {
        @Override
        public WaypointRequest createFromParcel(Parcel in) {
            return new WaypointRequest(in);
        }

        @Override
        public WaypointRequest[] newArray(int size) {
            return new WaypointRequest[size];
        }
    };

    @JsonProperty("poi")
    private final Poi poi;

    @JsonProperty("location")
    @JsonSerialize(using = LocationSerializer.class)
    @JsonDeserialize(using = LocationDeserializer.class)
    private final Location location;

    /**
     * A non-null HashMap owned by this instance; callers' maps are copied into it and never kept.
     */
    @JsonProperty("attributes")
    private final Map<String, String> attributes = new HashMap<>();

    @JsonCreator
    private WaypointRequest(@JsonProperty("poi") Poi poi,
            @JsonProperty("location") Location location,
            @JsonProperty("attributes") Map<String, String> attributes) {
        this.poi = poi;
        this.location = location;
        // A null attributes argument leaves the map empty; otherwise the entries are copied, so
        // later changes to the caller's map do not affect this request.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    private WaypointRequest(Parcel in) {
        // Reads with the Poi class rather than a creator, mirroring writeParcelable in
        // writeToParcel; the field order here must match writeToParcel exactly.
        this.poi = ParcelUtils.readParcelable(in, Poi.class);
        this.location = ParcelUtils.readNullableParcelable(in, Location.CREATOR);
        this.attributes.putAll(ParcelUtils.readStringMap(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WaypointRequest that = (WaypointRequest)o;
        // Requests with equal poi and location but different attribute entries are not equal, and
        // hashCode uses the same three fields.
        return Objects.equals(poi, that.poi) && Objects.equals(location, that.location)
                && attributes.equals(that.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(poi, location, attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelable(dest, flags, poi);
        ParcelUtils.writeNullableParcelable(dest, flags, location);
        ParcelUtils.writeStringMap(dest, attributes);
    }
}

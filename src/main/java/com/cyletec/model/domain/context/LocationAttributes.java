/*
 * Carries a distance and a high-accuracy flag as an immutable value. Jackson builds it through the
 * annotated constructor, or it is restored from a Parcel that holds the double followed by one
 * byte for the flag.
 */
package com.cyletec.model.domain.context;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class LocationAttributes implements Parcelable {
    public static final Creator<LocationAttributes> CREATOR = new Creator<LocationAttributes>() {
        @Override
        public LocationAttributes createFromParcel(Parcel in) {
            return new LocationAttributes(in);
        }

        @Override
        public LocationAttributes[] newArray(int size) {
            return new LocationAttributes[size];
        }
    };

    @JsonProperty("distance")
    private final double distance;

    @JsonProperty("highAccuracy")
    private final boolean highAccuracy;

    @JsonCreator
    public LocationAttributes(@JsonProperty("distance") double distance,
            @JsonProperty("highAccuracy") boolean highAccuracy) {
        this.distance = distance;
        this.highAccuracy = highAccuracy;
    }

    private LocationAttributes(Parcel in) {
        distance = in.readDouble();
        // The flag is stored as byte 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        highAccuracy = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationAttributes that = (LocationAttributes)o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // boxed Double that Objects.hash uses in hashCode.
        return Double.compare(that.distance, distance) == 0 && highAccuracy == that.highAccuracy;
    }

    @Override
    public int hashCode() {
        return Objects.hash(distance, highAccuracy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(distance);
        dest.writeByte((byte) (highAccuracy ? 1 : 0));
    }
}

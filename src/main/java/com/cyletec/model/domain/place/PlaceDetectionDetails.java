/*
 * Holds a single radius value for a place, exchanged as JSON through Jackson and as a Parcelable.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class PlaceDetectionDetails implements Parcelable {

    @JsonProperty("radius")
    private final double radius;

    public PlaceDetectionDetails(double radius) {
        this.radius = radius;
    }

    /**
     * A radius of 0.0 equals this no-arg instance's value, so class-level NON_DEFAULT leaves it
     * out of the JSON.
     */
    private PlaceDetectionDetails() {
        this(0.0);
    }

    private PlaceDetectionDetails(Parcel in) {
        radius = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaceDetectionDetails details)) return false;
        // Double.compare makes NaN radii equal each other and tells 0.0 apart from -0.0,
        // consistent with the boxed hash.
        return Double.compare(details.radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(radius);
    }

    public static final Creator<PlaceDetectionDetails> CREATOR = new Creator<>() {
        @Override
        public PlaceDetectionDetails createFromParcel(Parcel in) {
            return new PlaceDetectionDetails(in);
        }

        @Override
        public PlaceDetectionDetails[] newArray(int size) {
            return new PlaceDetectionDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is the only field written; the Parcel constructor reads it back with readDouble.
        parcel.writeDouble(radius);
    }
}

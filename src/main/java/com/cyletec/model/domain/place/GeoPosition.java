/*
 * Immutable latitude/longitude pair that travels as JSON through Jackson and between Android
 * components as a Parcelable. The public constructors check coordinate ranges by default. EMPTY,
 * the JSON factory for a NaN pair and parcel reads skip that check. A failed check only passes a
 * warning to Logger4; the object is still built with the given values.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Logger4;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;
import java.util.Objects;

@SuppressWarnings("rawtypes,RedundantSuppression")
@JsonIgnoreProperties(ignoreUnknown = true)
public final class GeoPosition implements Parcelable {

    /**
     * Sentinel for an unknown position, built without validation because NaN would fail both range
     * checks; since equals uses Double.compare, any NaN/NaN instance equals EMPTY.
     */
    public static final GeoPosition EMPTY = new GeoPosition(Double.NaN, Double.NaN, false);

    @JsonProperty("lat")
    @JsonAlias("latitude")
    private final double latitude;

    @JsonProperty("lon")
    @JsonAlias({"lng", "longitude"})
    private final double longitude;

    public GeoPosition(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public GeoPosition(double latitude, double longitude, boolean performValidation) {
        if (performValidation) {
            validateCoordinates(latitude, longitude);
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Jackson entry point: both lat and lon must be present in the JSON, and a NaN/NaN pair
     * returns the shared EMPTY instead of a new, warned-about object. A single NaN coordinate
     * still goes through validation and is reported.
     */
    @JsonCreator
    private static GeoPosition of(@JsonProperty(value = "lat", required = true) double latitude,
                                  @JsonProperty(value = "lon", required = true) double longitude) {
        return Double.isNaN(latitude) && Double.isNaN(longitude) ? GeoPosition.EMPTY
                : new GeoPosition(latitude, longitude);
    }

    // Values read from a parcel are not validated again
    private GeoPosition(Parcel in) {
        // Java evaluates arguments left to right, so the first double read is the latitude,
        // matching the order in writeToParcel.
        this(in.readDouble(), in.readDouble(), false);
    }

    // Only the latitude is reported when both coordinates are out of range
    private static void validateCoordinates(double latitude, double longitude) {
        if (Double.isNaN(latitude) || latitude < -90.0 || latitude > 90.0) {
            Logger4.warn("Latitude must fall between -90.0 and 90.0, is: ", latitude);
        } else if (Double.isNaN(longitude) || longitude < -180.0 || longitude > 180.0) {
            Logger4.warn("Longitude must fall between -180.0 and 180.0, is: ", longitude);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double latitude() {
        return getLatitude();
    }

    public double longitude() {
        return getLongitude();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoPosition position)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the boxed Double hashing in hashCode.
        return Double.compare(latitude, position.latitude) == 0 && Double.compare(longitude,
                position.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    @SuppressWarnings("StringConcatenation")
    public String toString() {
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale; e.g.
        // (48.8566, 2.3522) prints as [48.85660,2.35220].
        return String.format(Locale.ROOT, "[%.5f,%.5f]", latitude, longitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: latitude first, then longitude.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<GeoPosition> CREATOR = new Parcelable.Creator<>() {
        @Override
        public GeoPosition createFromParcel(Parcel in) {
            return new GeoPosition(in);
        }

        @Override
        public GeoPosition[] newArray(int size) {
            return new GeoPosition[size];
        }
    };
}

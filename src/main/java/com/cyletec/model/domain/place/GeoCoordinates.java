/*
 * Holds a latitude/longitude pair in degrees as a fixed value. The public constructors validate
 * the ranges unless told not to, and the Parcel constructor never validates. The JSON creator maps
 * a pair of NaN values to the shared UNKNOWN instance. Equality compares both values with
 * Double.compare, so NaN pairs such as UNKNOWN equal one another.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cyletec.Errors;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;
import java.util.Objects;

/**
 * Geographical coordinates with a latitude and longitude.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated(forRemoval = true)
public final class GeoCoordinates implements Parcelable {
    /**
     * Built with validation off, since NaN would fail the range checks.
     */
    public static final GeoCoordinates UNKNOWN = new GeoCoordinates(Double.NaN, Double.NaN, false);

    @NonNull
    public static final Creator<GeoCoordinates> CREATOR = new Creator<>() {
        @Override
        @NonNull
        public GeoCoordinates createFromParcel(@NonNull Parcel source) {
            return new GeoCoordinates(source);
        }

        @Override
        @NonNull
        public GeoCoordinates[] newArray(int size) {
            return new GeoCoordinates[size];
        }
    };

    /**
     * Named "lat" in JSON, with "latitude" as an alias name.
     */
    @JsonProperty("lat")
    @JsonAlias("latitude")
    private final double latitude;
    @JsonProperty("lon")
    @JsonAlias({"lng", "longitude"})
    private final double longitude;

    public GeoCoordinates(final double latitude, final double longitude) {
        this(latitude, longitude, true);
    }

    /**
     * Passing false skips the range checks and lets values such as NaN or 200.0 through.
     */
    public GeoCoordinates(final double latitude, final double longitude, final boolean doValidation) {
        if (doValidation) {
            validateCoordinates(latitude, longitude);
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads latitude, then longitude, with no validation, mirroring writeToParcel.
     */
    private GeoCoordinates(@NonNull final Parcel source) {
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
    }

    @JsonCreator
    private static GeoCoordinates create(@JsonProperty(value = "lat", required = true) final double latitude,
                                         @JsonProperty(value = "lon", required = true) final double longitude) {
        // Only the case where both values are NaN gives UNKNOWN. A single NaN goes to the
        // validating constructor, where its range check reports it.
        if (Double.isNaN(latitude) && Double.isNaN(longitude)) {
            return UNKNOWN;
        }
        return new GeoCoordinates(latitude, longitude);
    }

    private static void validateCoordinates(final double latitude, final double longitude) {
        // Bounds are inclusive, so -90 and 90 pass. NaN is tested explicitly because every
        // comparison with NaN is false.
        if (Double.isNaN(latitude) || latitude < -90.0 || latitude > 90.0) {
            Errors.illegalArgument("Latitude must fall between -90.0 and 90.0");
            // Stops after a latitude error, so the longitude is checked only when the latitude is
            // valid.
            return;
        }
        if (Double.isNaN(longitude) || longitude < -180.0 || longitude > 180.0) {
            Errors.illegalArgument("Longitude must fall between -180.0 and 180.0");
        }
    }

    /**
     * The latitude in degrees between [-90.0, 90.0].
     * <p>
     * A positive value identifies a location north of the equator (northern hemisphere), whereas a negative value
     * identifies a location south of the equator (southern hemisphere).
     *
     * @return The latitude.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * The longitude in degrees between [-180.0, 180.0].
     * <p>
     * A positive value identifies a location east of the prime meridian (eastern hemisphere), whereas a negative value
     * identifies a location west of the prime meridian (western hemisphere).
     *
     * @return The longitude.
     */
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeoCoordinates)) {
            return false;
        }
        final GeoCoordinates that = (GeoCoordinates) o;
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, which matches the
        // Double-based hash below.
        return Double.compare(that.latitude, latitude) == 0
               && Double.compare(that.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.ROOT keeps a dot as the separator with five decimals, e.g. (48.137154, 11.576124)
        // prints [48.13715,11.57612].
        return String.format(Locale.ROOT, "[%.5f,%.5f]", latitude, longitude);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}

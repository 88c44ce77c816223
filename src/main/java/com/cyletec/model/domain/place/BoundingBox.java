/*
 * Describes a latitude/longitude rectangle by two corners. northernPosition holds the north
 * latitude with the east longitude, and southernPosition holds the south latitude with the west
 * longitude. The main constructor rejects a south latitude above the north one and records whether
 * the box wraps across the ±180° meridian, which is the case when east is smaller than west.
 * Containment tests latitude as a plain range, and tests longitude either as a plain range or, for
 * a wrapping box, as two ranges that meet at the antimeridian. The box travels through Parcel with
 * its wrap flag, and through JSON as four numbers from which the flag is recomputed.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.Errors;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.util.Objects;

/**
 * A geographical bounding box.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(using = BoundingBox.BoundingBoxSerializer.class)
public class BoundingBox implements Parcelable {
    @NonNull
    public static final Creator<BoundingBox> CREATOR = new Creator<>() {
        @Override
        @NonNull
        public BoundingBox createFromParcel(@NonNull Parcel source) {
            return new BoundingBox(source);
        }

        @Override
        @NonNull
        public BoundingBox[] newArray(int size) {
            return new BoundingBox[size];
        }
    };
    /**
     * North-east corner: the north latitude paired with the east longitude.
     */
    @NonNull
    private final GeoPosition northernPosition;
    /**
     * South-west corner: the south latitude paired with the west longitude.
     */
    @NonNull
    private final GeoPosition southernPosition;
    /**
     * True when the east longitude is less than the west one, e.g. west 170 and east -170.
     */
    private final boolean crossesAntimeridian;

    /**
     * Takes the northern coordinates' longitude as east and the southern ones' as west, so callers
     * must pass the north-east and south-west corners.
     */
    @Deprecated(forRemoval = true)
    public BoundingBox(@NonNull final GeoCoordinates northernCoordinates,
                       @NonNull final GeoCoordinates southernCoordinates) {
        this(northernCoordinates.getLatitude(), southernCoordinates.getLatitude(),
                northernCoordinates.getLongitude(), southernCoordinates.getLongitude());
    }

    @JsonCreator
    public BoundingBox(@JsonProperty(value = "northLat", required = true) double northernLatitude,
                       @JsonProperty(value = "southLat", required = true) double southernLatitude,
                       @JsonProperty(value = "eastLon", required = true) double easternLongitude,
                       @JsonProperty(value = "westLon", required = true) double westernLongitude) {
        // Pairs north with east and south with west, under the same names the serializer writes,
        // so JSON reads back into an equal box.
        this(new GeoPosition(northernLatitude, easternLongitude),
                new GeoPosition(southernLatitude, westernLongitude));
    }

    /**
     * Reads the wrap flag as stored instead of recomputing it. The read order must match
     * writeToParcel.
     */
    private BoundingBox(@NonNull final Parcel source) {
        this.northernPosition = ParcelUtils.readParcelable(source, GeoPosition.CREATOR);
        this.southernPosition = ParcelUtils.readParcelable(source, GeoPosition.CREATOR);
        this.crossesAntimeridian = source.readByte() != 0;
    }

    public BoundingBox(@NonNull GeoPosition northernPosition, @NonNull GeoPosition southernPosition) {
        // Equal latitudes pass, which gives a box of zero height.
        if (southernPosition.getLatitude() > northernPosition.getLatitude()) {
            Errors.illegalArgument("The southern most latitude must not be greater than the northern most latitude");
            throw null;
        }
        this.northernPosition = northernPosition;
        this.southernPosition = southernPosition;
        // E.g. a north-east longitude of -170 and a south-west longitude of 170 gives -170 < 170.
        // The box then spans 170..180 and -180..-170.
        this.crossesAntimeridian = northernPosition.getLongitude() < southernPosition.getLongitude();
    }

    /**
     * Checks whether a location lies within the bounding box, its edges included.
     *
     * @param latitude  The latitude to be checked.
     * @param longitude The longitude to be checked.
     * @return {@code true} if the location is within, {@code false} otherwise.
     */
    public boolean contains(double latitude, double longitude) {
        return isLatitudeWithin(latitude) && isLongitudeWithin(longitude);
    }

    /**
     * Inclusive on both edges.
     */
    private boolean isLatitudeWithin(double positionLatitude) {
        return positionLatitude >= this.southernPosition.getLatitude() &&
                positionLatitude <= this.northernPosition.getLatitude();
    }

    private boolean isLongitudeWithin(double positionLongitude) {
        // For a wrapping box, a longitude is inside if it lies at or east of the west edge or at
        // or west of the east edge. With west 170 and east -170, 175 passes the second test, -175
        // passes the first, and 0 fails both.
        if (this.crossesAntimeridian) {
            return positionLongitude <= this.northernPosition.getLongitude() ||
                    positionLongitude >= this.southernPosition.getLongitude();
        }
        // Plain inclusive range, e.g. west 10 and east 20 accepts 10, 15 and 20.
        return positionLongitude >= this.southernPosition.getLongitude() &&
                positionLongitude <= this.northernPosition.getLongitude();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean containsPosition(@NonNull final GeoPosition position) {
        return contains(position.getLatitude(), position.getLongitude());
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoundingBox other) {
            return this.northernPosition.equals(other.northernPosition)
                    && this.southernPosition.equals(other.southernPosition)
                    && this.crossesAntimeridian == other.crossesAntimeridian;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.northernPosition, this.southernPosition, this.crossesAntimeridian);
    }

    @Deprecated(forRemoval = true)
    @NonNull
    public GeoCoordinates getNorthernGeoCoordinates() {
        return new GeoCoordinates(northernPosition.getLatitude(), northernPosition.getLongitude());
    }

    @NonNull
    public GeoPosition getNorthernPosition() {
        return northernPosition;
    }

    /**
     * Combines the north latitude with the west longitude taken from the southern corner. Each
     * call returns a new object.
     */
    @NonNull
    public GeoPosition getNorthWestPosition() {
        return new GeoPosition(northernPosition.getLatitude(), southernPosition.getLongitude());
    }

    @NonNull
    public GeoPosition getSouthEastPosition() {
        // Combines the south latitude with the east longitude taken from the northern corner.
        return new GeoPosition(southernPosition.getLatitude(), northernPosition.getLongitude());
    }

    @Deprecated(forRemoval = true)
    @NonNull
    public GeoCoordinates getSouthernGeoCoordinates() {
        return new GeoCoordinates(southernPosition.getLatitude(), southernPosition.getLongitude());
    }

    @NonNull
    public GeoPosition getSouthernPosition() {
        return southernPosition;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the north-east corner, then the south-west corner.
        return northernPosition + " -> " + southernPosition;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        ParcelUtils.writeParcelable(dest, flags, this.northernPosition);
        ParcelUtils.writeParcelable(dest, flags, this.southernPosition);
        // Stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.crossesAntimeridian ? (byte) 1 : (byte) 0);
    }

    public static final class BoundingBoxSerializer extends JsonSerializer<BoundingBox> {
        @Override
        public void serialize(BoundingBox boundingBox, JsonGenerator gen, SerializerProvider serializers)
                throws IOException {
            gen.writeStartObject();
            gen.writeNumberField("northLat", boundingBox.getNorthernPosition().getLatitude());
            gen.writeNumberField("southLat", boundingBox.getSouthernPosition().getLatitude());
            gen.writeNumberField("eastLon", boundingBox.getNorthernPosition().getLongitude());
            gen.writeNumberField("westLon", boundingBox.getSouthernPosition().getLongitude());
            gen.writeEndObject();
        }
    }
}

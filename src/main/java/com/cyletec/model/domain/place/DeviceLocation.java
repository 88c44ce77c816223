/*
 * Records one position fix from the device as a fixed value: where it was, when, and how accurate.
 * Instances come from Jackson, which needs all three JSON properties, from a Parcel, or from
 * DeviceLocationBuilder. The builder checks that position and timestamp were set and that accuracy
 * is not negative. When the builder receives the shared GeoPosition.EMPTY, it sets accuracy to -1
 * instead of checking it. The Parcel form writes timestamp, then position, then accuracy.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.Errors;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Locale;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class DeviceLocation implements Parcelable {
    @NonNull
    public static final Creator<DeviceLocation> CREATOR = new Creator<>() {
        @NonNull
        @Override
        public DeviceLocation createFromParcel(@NonNull Parcel source) {
            return new DeviceLocation(source);
        }

        @NonNull
        @Override
        public DeviceLocation[] newArray(int size) {
            return new DeviceLocation[size];
        }
    };

    @NonNull
    @JsonProperty("position")
    private final GeoPosition position;
    @NonNull
    @JsonProperty("timestamp")
    private final Instant timestamp;
    /**
     * The horizontal accuracy of the position; the builder sets it to -1 for an empty position.
     */
    @FloatRange(from = 0.0)
    @JsonProperty("horizontalAccuracy")
    private final float horizontalAccuracy;

    /**
     * Private creator used by both Jackson and the builder. It stores the values as given with no
     * checks; validation happens in the builder.
     */
    @JsonCreator
    private DeviceLocation(@JsonProperty(value = "timestamp", required = true) @NonNull Instant timestamp,
                           @JsonProperty(value = "position", required = true) @NonNull GeoPosition position,
                           @JsonProperty(value = "horizontalAccuracy", required = true)
                           @FloatRange(from = 0.0)
                           float horizontalAccuracy) {
        this.timestamp = timestamp;
        this.position = position;
        this.horizontalAccuracy = horizontalAccuracy;
    }

    private DeviceLocation(@NonNull final Parcel source) {
        // Reads timestamp before position, unlike the field declaration order, to mirror
        // writeToParcel.
        this.timestamp = ParcelUtils.readInstant(source);
        this.position = ParcelUtils.readParcelable(source, GeoPosition.CREATOR);
        this.horizontalAccuracy = source.readFloat();
    }

    /**
     * Widens the stored float to double, e.g. 4.2f comes back as about 4.199999809.
     */
    @FloatRange
    public double getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    @NonNull
    public GeoPosition getPosition() {
        return position;
    }

    @NonNull
    public Instant getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceLocation.class != obj.getClass()) {
            return false;
        }
        final DeviceLocation other = (DeviceLocation) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return this.timestamp.equals(other.timestamp)
               && this.position.equals(other.position)
               && Float.compare(this.horizontalAccuracy, other.horizontalAccuracy) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.timestamp, this.position, this.horizontalAccuracy);
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the default locale, so accuracy prints with two decimals and a locale-specific
        // separator, e.g. 3.50 or 3,50.
        return String.format(Locale.getDefault(), "DeviceLocation{position=%s, horizontalAccuracy=%.2f, " +
                                                  "timestamp=%s}", position, horizontalAccuracy, timestamp);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        ParcelUtils.writeInstant(dest, this.timestamp);
        ParcelUtils.writeParcelable(dest, flags, this.position);
        dest.writeFloat(this.horizontalAccuracy);
    }

    /**
     * Collects values through chained with* calls. build can be called again after changing them,
     * and accuracy starts at 0 if never set.
     */
    public static class DeviceLocationBuilder {
        private Instant timestamp;
        private GeoPosition position;
        private @FloatRange(from = 0f) float horizontalAccuracy;

        public DeviceLocationBuilder withTimestamp(@NonNull Instant timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Nullable
        public DeviceLocation build() {
            final GeoPosition geoPosition = position;
            // Checks run in the order position, timestamp, accuracy. If the Errors call returns,
            // build gives null.
            if (geoPosition == null) {
                Errors.illegalState("Geo position must be set");
                return null;
            }
            if (timestamp == null) {
                Errors.illegalState("Timestamp must be set");
                return null;
            }
            // An identity check against the shared EMPTY instance, not equals. It also overwrites
            // the builder's own accuracy with -1, so a later build on the same builder keeps -1
            // unless withHorizontalAccuracy is called again.
            if (GeoPosition.EMPTY == geoPosition) {
                horizontalAccuracy = -1;
            } else if (horizontalAccuracy < 0) {
                Errors.illegalState("Horizontal accuracy must be non-negative");
                return null;
            }

            return new DeviceLocation(timestamp, geoPosition, horizontalAccuracy);
        }

        public DeviceLocationBuilder withPosition(@NonNull GeoPosition geoPosition) {
            this.position = geoPosition;
            return this;
        }

        public DeviceLocationBuilder withHorizontalAccuracy(@FloatRange(from = 0f) float horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
            return this;
        }
    }
}

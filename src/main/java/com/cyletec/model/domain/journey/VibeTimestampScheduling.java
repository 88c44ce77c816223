package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.TimeKind;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Objects;

/**
 * Represents a schedule set at a certain timestamp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("TIMESTAMP")
public class VibeTimestampScheduling extends Scheduling {

    @JsonProperty("timestamp")
    @JsonDeserialize(using = InstantDeserializer2.class)
    @JsonSerialize(using = InstantSerializer.class)
    private final Instant timestamp;

    /**
     * Default instance for the JSON mapper. With class-level NON_DEFAULT, a timestamp equal to
     * this instance's epoch-zero value is left out of the written JSON.
     */
    private VibeTimestampScheduling() {
        this(0);
    }

    /**
     * Creates a timestamp scheduling for the given epoch milliseconds
     * positioned in the system default {@link ZoneId}.
     *
     * @param millis the milliseconds from Jan 1, 1970
     * @deprecated scheduled for removal
     */
    @Deprecated(forRemoval = true)
    public VibeTimestampScheduling(long millis) {
        // Millis map straight to an Instant. For example, 1500 gives 1 second plus 500,000,000
        // nanoseconds past the epoch.
        this(Instant.ofEpochMilli(millis));
    }

    /**
     * Creates a timestamp scheduling for a {@link Instant} positioned in the system default {@link ZoneId}.
     *
     * @param timestamp the timestamp
     */
    public VibeTimestampScheduling(Instant timestamp) {
        // The system default zone is read once, here, and stays fixed for this instance.
        this(timestamp, ZoneId.systemDefault());
    }

    /**
     * Creates a timestamp scheduling for a {@link Instant} and {@link ZoneId} provided.
     *
     * @param timestamp the timestamp
     * @param zoneId    the ''timestamp's'' {@link ZoneId}
     */
    public VibeTimestampScheduling(Instant timestamp, ZoneId zoneId) {
        super(TimeKind.TIMESTAMP, zoneId);
        this.timestamp = timestamp;
    }

    private VibeTimestampScheduling(Parcel parcel) {
        super(parcel);
        // Must run after super(parcel) so it reads the same position that writeToParcel wrote the
        // timestamp to.
        this.timestamp = ParcelUtils.readInstant(parcel);
    }

    /**
     * Getter for the timestamp of this scheduling.
     *
     * @return the timestamp
     */
    public Instant getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VibeTimestampScheduling that = (VibeTimestampScheduling) o;
        // Objects.equals lets a null timestamp compare without throwing. The getClass() check
        // keeps subclasses from ever comparing equal.
        return super.equals(o) && Objects.equals(timestamp, that.timestamp);
    }

    @Override
    public int hashCode() {
        // Hashes the same state that equals compares, so equal instances share a hash.
        return Objects.hash(super.hashCode(), timestamp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, in the position the Parcel constructor reads it from.
        ParcelUtils.writeInstant(dest, this.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VibeTimestampScheduling> CREATOR = new Parcelable.Creator<VibeTimestampScheduling>() {

        @Override
        public VibeTimestampScheduling createFromParcel(Parcel parcel) {
            return new VibeTimestampScheduling(parcel);
        }

        @Override
        public VibeTimestampScheduling[] newArray(int i) {
            return new VibeTimestampScheduling[i];
        }
    };
}

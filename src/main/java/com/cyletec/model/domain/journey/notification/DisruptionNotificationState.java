/*
 * Holds whether disruption notifications are muted and, optionally, the local date-time until
 * which the mute lasts; muted with a null end time means muted with no end. Instances are
 * immutable and come from JSON through the annotated fields, from the public timed-mute
 * constructor, from the shared MUTED and NOT_MUTED constants, or from a Parcel. writeToParcel and
 * the private Parcel constructor share one layout: a muted byte, a presence byte, then epoch
 * milliseconds only when the presence byte is 1.
 */
package com.cyletec.model.domain.journey.notification;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.cyletec.LocalDateTimeDeserializer;
import com.cyletec.LocalDateTimeSerializer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Objects;

/** State of the disruption notifications - can be muted forever or until a specific date. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisruptionNotificationState implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<DisruptionNotificationState> CREATOR =
            new Creator<DisruptionNotificationState>() {
                @Override
                public DisruptionNotificationState createFromParcel(final Parcel in) {
                    // The int argument is ignored; the public two-argument constructor forwards
                    // straight to the private Parcel reader.
                    return new DisruptionNotificationState(in, 0);
                }

                @Override
                public DisruptionNotificationState[] newArray(final int size) {
                    return new DisruptionNotificationState[size];
                }
            };

    /**
     * Muted with no end time, so getMutedUntil returns null for this constant.
     */
    public static final DisruptionNotificationState MUTED =
            new DisruptionNotificationState(true, null);

    public static final DisruptionNotificationState NOT_MUTED =
            new DisruptionNotificationState(false, null);

    /** True when notifications are muted. */
    @JsonProperty("muted")
    private final boolean muted;

    /** Time until which notifications are muted. No time = forever. */
    @JsonProperty("mutedUntil")
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private final LocalDateTime mutedUntil;

        /**
         * Gives not-muted defaults with no end time, which JSON binding can then fill from the
         * "muted" and "mutedUntil" properties.
         */
        @SuppressWarnings({"unused", "NullableProblems"})
    private DisruptionNotificationState() {
        this(false, null);
    }

    /**
     * Always muted; passing null builds a state equal to MUTED under equals.
     */
    public DisruptionNotificationState(final LocalDateTime mutedUntil) {
        this(true, mutedUntil);
    }

    private DisruptionNotificationState(final boolean muted, final LocalDateTime mutedUntil) {
        this.muted = muted;
        this.mutedUntil = mutedUntil;
    }

    public DisruptionNotificationState(final Parcel in, final int i) {
        this(in);
    }

     /**
      * Reads in the same order writeToParcel writes, so a change to one side must be mirrored on
      * the other.
      */
     private DisruptionNotificationState(final Parcel in) {
        muted = in.readByte() != 0;
        // A zero presence byte means no long follows, so nothing more is read for this state.
        if (in.readByte() == 0) {
            mutedUntil = null;
        } else {
            // The stored milliseconds are read in the device's current default zone, the same zone
            // writeToParcel used to produce them.
            mutedUntil =
                    LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(in.readLong()), ZoneId.systemDefault());
        }
    }

    @Nullable
    public LocalDateTime getMutedUntil() {
        // A stored end time is hidden while not muted, so callers only ever see an end time for
        // muted states.
        return muted ? mutedUntil : null;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()){
        final DisruptionNotificationState that = (DisruptionNotificationState) object;
        // Compares the raw stored end time, not the getter, so two unmuted states with different
        // stored times are not equal.
        return muted == that.muted && Objects.equals(mutedUntil, that.mutedUntil);
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(muted, mutedUntil);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte((byte) (muted ? 1 : 0));
        if (mutedUntil == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Sub-millisecond precision is dropped, so 10:15:30.123456 comes back as 10:15:30.123
            // after a round trip.
            dest.writeLong(mutedUntil.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
    }
}

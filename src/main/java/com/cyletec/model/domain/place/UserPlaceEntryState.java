/*
 * Records one observation of a user place: the place, the instant it was taken, a score, and
 * whether the user was at the place. Instances come from UserPlaceEntryStateBuilder, from Jackson
 * through the @JsonCreator constructor, which requires place and timestamp, or from a Parcel.
 * UserPlaceState keeps a list of these and ranks them by getScore.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class UserPlaceEntryState implements Parcelable {
    @JsonProperty("atUserPlace")
    private final boolean atUserPlace;
    @JsonProperty("place")
    private final UserPlace place;
    /**
     * Stored exactly as given; only getScore clamps it, while equals, hashCode and parceling use
     * the raw value, so raw scores 1.4 and 1.0 both report 1.0 but are not equal.
     */
    @JsonProperty("score")
    private final double score;
    @JsonProperty("timestamp")
    private final Instant timestamp;

    public static class UserPlaceEntryStateBuilder {
        private final UserPlace place;
        private boolean atUserPlace;
        private double score;
        private Instant timestamp;

        /**
         * A missing timestamp is set to the current time and stored back in the builder, so a
         * second build() from the same builder reuses that first instant.
         */
        public UserPlaceEntryState build() {
            if (this.timestamp == null) {
                this.timestamp = Instant.now();
            }
            return new UserPlaceEntryState(this.place, this.timestamp, this.score, this.atUserPlace);
        }

        public UserPlaceEntryStateBuilder setAtUserPlace(boolean atUserPlace2) {
            this.atUserPlace = atUserPlace2;
            return this;
        }

        public UserPlaceEntryStateBuilder setScore(double score2) {
            this.score = score2;
            return this;
        }

        public UserPlaceEntryStateBuilder setTimestamp(Instant timestamp2) {
            this.timestamp = timestamp2;
            return this;
        }

        /**
         * The place is fixed when the builder is created and is not null-checked here, though
         * equals later calls place.equals.
         */
        public UserPlaceEntryStateBuilder(UserPlace place2) {
            this.place = place2;
        }
    }

    /**
     * place and timestamp are required in JSON; a missing score or atUserPlace leaves Jackson's
     * primitive defaults, 0.0 and false.
     */
    @JsonCreator
    private UserPlaceEntryState(@JsonProperty(required = true, value = "place") UserPlace place2,
            @JsonProperty(required = true, value = "timestamp") Instant timestamp2,
            @JsonProperty("score") double score2,
            @JsonProperty("atUserPlace") boolean atUserPlace2) {
        this.place = place2;
        this.timestamp = timestamp2;
        this.score = score2;
        this.atUserPlace = atUserPlace2;
    }

    private UserPlaceEntryState(Parcel in) {
        this.place = ParcelUtils.readParcelable(in, UserPlace.CREATOR);
        this.timestamp = ParcelUtils.readInstant(in);
        this.score = in.readDouble();
        // Any nonzero byte reads as true, pairing with writeToParcel writing 1 or 0.
        this.atUserPlace = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserPlaceEntryState> CREATOR = new Parcelable.Creator<UserPlaceEntryState>() {
        @Override
        public UserPlaceEntryState createFromParcel(Parcel source) {
            return new UserPlaceEntryState(source);
        }

        @Override
        public UserPlaceEntryState[] newArray(int size) {
            return new UserPlaceEntryState[size];
        }
    };

    public boolean getAtUserPlace() {
        return this.atUserPlace;
    }

    public Instant getTimestamp() {
        return this.timestamp;
    }

    // Clamped to the range [0, 1]
    public double getScore() {
        // For example, 1.7 gives 1.0, -0.2 gives 0.0 and 0.4 stays 0.4; NaN passes through both
        // min and max unchanged.
        return Math.max(0.0d, Math.min(this.score, 1.0d));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserPlace getPlace() {
        return this.place;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserPlaceEntryState.class != o.getClass()) {
            return false;
        }
        UserPlaceEntryState that = (UserPlaceEntryState) o;
        // Double.compare makes two NaN scores equal and tells 0.0 from -0.0; timestamp and place
        // are dereferenced, so both must be non-null.
        return this.atUserPlace == that.atUserPlace && Double.compare(this.score, that.score) == 0 && this.timestamp.equals(that.timestamp) && this.place.equals(that.place);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.place, Double.valueOf(this.score), Boolean.valueOf(this.atUserPlace), this.timestamp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Place first, then timestamp, score and the flag as a byte; the Parcel constructor reads
        // them in this order.
        ParcelUtils.writeParcelable(dest, flags, this.place);
        ParcelUtils.writeInstant(dest, this.timestamp);
        dest.writeDouble(this.score);
        dest.writeByte(this.atUserPlace ? (byte) 1 : 0);
    }
}

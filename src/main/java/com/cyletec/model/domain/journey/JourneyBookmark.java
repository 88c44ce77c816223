package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

/**
 * A bookmarked journey by a user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class JourneyBookmark implements Parcelable {
    /**
     * An empty id is omitted when serialized.
     */
    @JsonProperty("id")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private final String id;

    @JsonProperty("createdTimestamp")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant createdTimestamp;

    @JsonProperty("journey")
    @JsonAlias("intent")
    private final VibeJourney journey;

    /**
     * Constructor for class {@link JourneyBookmark}; the marker argument is ignored.
     *
     * @param id the identifier of the journey bookmark
     * @param journey the bookmarked journey
     * @param createdTimestamp the timestamp when the journey was bookmarked
     * @param marker ignored
     */
    public JourneyBookmark(final String id, final VibeJourney journey, final Instant createdTimestamp,
        final int marker) {
        this(id, journey, createdTimestamp);
    }

    /**
     * Default constructor for JSON encoding/decoding.
     *
     * @param id the identifier of the journey bookmark
     * @param journey the bookmarked journey
     * @param createdTimestamp the timestamp when the journey was bookmarked
     */
    @JsonCreator
    private JourneyBookmark(@JsonProperty(value = "id", required = true) final String id,
        @JsonProperty(value = "journey", required = true) final VibeJourney journey,
        @JsonProperty("createdTimestamp") final Instant createdTimestamp) {
        this.id = id;
        this.journey = journey;
        // A missing or null timestamp becomes Instant.EPOCH, so the field is never null and
        // getCreatedTimestamp returns 0 for it.
        this.createdTimestamp = createdTimestamp == null ? Instant.EPOCH : createdTimestamp;
    }

    /**
     * Parcelable constructor; the marker argument is ignored.
     *
     * @param in parcelable
     * @param marker ignored
     */
    public JourneyBookmark(final Parcel in, final int marker) {
        this(in);
    }

    /**
     * Parcelable constructor.
     *
     * @param in parcelable
     */
    private JourneyBookmark(final Parcel in) {
        // The read order (id, journey, timestamp) must match writeToParcel. A null id string
        // throws NullPointerException here.
        id = Objects.requireNonNull(in.readString());
        journey = ParcelUtils.readParcelable(in, VibeJourney.CREATOR);
        createdTimestamp = ParcelUtils.readInstant(in);
    }

    /**
     * Gets the timestamp when the journey was bookmarked.
     *
     * @return the timestamp in milliseconds since the epoch
     */
    public long getCreatedTimestamp() {
        // Millisecond precision. For example, Instant.EPOCH gives 0.
        return createdTimestamp.toEpochMilli();
    }

    /**
     * Gets the bookmarked journey.
     *
     * @return the journey
     */
    public VibeJourney getJourney() {
        return journey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("EqualsGetClass")
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        JourneyBookmark that = (JourneyBookmark) other;
        // Identity is the id alone. Bookmarks with the same id are equal even if their journey or
        // timestamp differ. The id must be non-null, or equals and hashCode throw
        // NullPointerException.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which uses only the id.
        return id.hashCode();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        ParcelUtils.writeParcelable(dest, flags, journey);
        ParcelUtils.writeInstant(dest, createdTimestamp);
    }

    public static final Parcelable.Creator<JourneyBookmark> CREATOR = new Parcelable.Creator<>() {
        @Override
        public JourneyBookmark createFromParcel(final Parcel in) {
            return new JourneyBookmark(in);
        }

        @Override
        public JourneyBookmark[] newArray(final int size) {
            return new JourneyBookmark[size];
        }
    };

    /**
     * Builder for {@link JourneyBookmark}.
     */
    public static class JourneyBookmarkBuilder {
        private final VibeJourney journey;
        private String id;
        private Instant createdTimestamp;

        /**
         * Constructor for journey bookmark builder.
         *
         * @param journey the bookmarked journey
         */
        public JourneyBookmarkBuilder(final VibeJourney journey) {
            // The id starts empty rather than null. Every bookmark built without setId therefore
            // shares the id "" and all of them compare equal.
            id = "";
            this.journey = journey;
        }

        /**
         * Sets the id of the journey bookmark.
         *
         * @param id the identifier of the journey bookmark
         * @return this builder
         */
        public JourneyBookmarkBuilder setId(final String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the created timestamp of the journey bookmark.
         *
         * @param createdTimestamp the timestamp when the journey was bookmarked
         * @return this builder
         */
        public JourneyBookmarkBuilder setCreatedTimestamp(final Instant createdTimestamp) {
            this.createdTimestamp = createdTimestamp;
            return this;
        }

        /**
         * Builds a journey bookmark.
         *
         * @return a journey bookmark
         */
        public JourneyBookmark build() {
            // Null or pre-epoch timestamps are replaced by the current time. For example,
            // Instant.ofEpochSecond(-1) becomes now. Instant.EPOCH itself is not after EPOCH, so
            // it is kept.
            if (createdTimestamp == null || Instant.EPOCH.isAfter(createdTimestamp)) {
                createdTimestamp = Instant.now();
            }
            // Timestamp is kept with millisecond precision
            return new JourneyBookmark(
                id, journey, createdTimestamp.truncatedTo(ChronoUnit.MILLIS));
        }
    }
}

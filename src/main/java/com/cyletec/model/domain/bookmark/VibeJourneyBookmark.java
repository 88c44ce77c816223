/*
 * Holds a bookmark that ties an id to a vibe journey and a creation instant. Jackson reads it from
 * JSON through the annotated private creator, and Android moves it between components as a
 * Parcelable. Parcels are rebuilt by CREATOR through the Parcel constructor, which must read the
 * fields in the same order writeToParcel writes them: id, journey, then creation instant. Equality
 * and hashing look at the id alone, so two bookmarks with the same id but different journeys count
 * as equal.
 */
package com.cyletec.model.domain.bookmark;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.journey.VibeJourney;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Bookmark pertinent to a vibe journey
 */
@Deprecated(forRemoval = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@ParametersAreNonnullByDefault
public final class VibeJourneyBookmark implements Parcelable {

    @JsonProperty(value = "id")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @NonNull
    private final String bookmarkId;

    /**
     * Jackson also fills this field from a JSON key named "intent", so payloads that use either
     * key deserialize into the journey.
     */
    @JsonProperty(value = "journey")
    @JsonAlias("intent")
    @NonNull
    private final VibeJourney journey;

    @JsonProperty(value = "createdTimestamp")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    @NonNull
    private final Instant createdAt;

    @JsonCreator
    private VibeJourneyBookmark(
            @NonNull @JsonProperty(required = true, value = "id") String id,
            @NonNull @JsonProperty(required = true, value = "journey") VibeJourney vibeJourney,
            @Nullable @JsonProperty(value = "createdTimestamp") Instant createdTimestamp
    ) {
        this.bookmarkId = id;
        this.journey = vibeJourney;
        // A missing or null createdTimestamp becomes Instant.EPOCH, which keeps the field non-null
        // for writeToParcel and for callers. For example, JSON that carries only id and journey
        // yields a bookmark created at the epoch instant.
        this.createdAt = createdTimestamp == null ? Instant.EPOCH : createdTimestamp;
    }

    /**
     * Private constructor used by the static {@link Parcelable.Creator}
     *
     * @param p {@link Parcel} to extract data from.
     */
    private VibeJourneyBookmark(@NonNull Parcel p) {
        // Reads must mirror the write order in writeToParcel. A null id string makes
        // requireNonNull throw NullPointerException here, so no bookmark is built without an id.
        this.bookmarkId = Objects.requireNonNull(p.readString());
        this.journey = ParcelUtils.readParcelable(p, VibeJourney.CREATOR);
        this.createdAt = ParcelUtils.readInstant(p);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static final Creator<VibeJourneyBookmark> CREATOR = new Creator<>() {
        @Override
        @NonNull
        public VibeJourneyBookmark createFromParcel(@NonNull Parcel parcel) {
            return new VibeJourneyBookmark(parcel);
        }

        @NonNull
        @Override
        public VibeJourneyBookmark[] newArray(int i) {
            return new VibeJourneyBookmark[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VibeJourneyBookmark.class != o.getClass()) {
            return false;
        }
        VibeJourneyBookmark that = (VibeJourneyBookmark) o;
        // Bookmarks are identified by their id only
        return bookmarkId.equals(that.bookmarkId);
    }

    @Override
    public int hashCode() {
        return bookmarkId.hashCode();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The order id, journey, instant is the contract the Parcel constructor reads back, so
        // changing one side means changing the other.
        parcel.writeString(this.bookmarkId);
        ParcelUtils.writeParcelable(parcel, i, this.journey);
        ParcelUtils.writeInstant(parcel, this.createdAt);
    }
}

/*
 * Wraps an optional VibeJourneyBookmark as a value that Jackson and Android parceling can carry,
 * with EMPTY standing for no active journey. Equality, hashing and the parcel format all accept a
 * null bookmark as a valid state.
 */
package com.cyletec.model.domain.context;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.bookmark.VibeJourneyBookmark;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * The current journey, the vibe user is travelling on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@Deprecated(forRemoval = true)
public class ActiveJourneyState implements Parcelable {
    public static final Creator<ActiveJourneyState> CREATOR = new Creator<ActiveJourneyState>() {
        @Override
        public ActiveJourneyState createFromParcel(Parcel source) {
            return new ActiveJourneyState(source);
        }

        @Override
        public ActiveJourneyState[] newArray(int size) {
            return new ActiveJourneyState[size];
        }
    };

    public static final ActiveJourneyState EMPTY = new ActiveJourneyState();

    @JsonProperty("bookmark")
    private final VibeJourneyBookmark bookmark;

    private ActiveJourneyState() {
        // The cast is needed because a bare null would match both public one-argument
        // constructors, this one and the Parcel one.
        this((VibeJourneyBookmark) null);
    }

    public ActiveJourneyState(VibeJourneyBookmark bookmark) {
        this.bookmark = bookmark;
    }

    public ActiveJourneyState(Parcel source) {
        // Uses the nullable reader paired with writeNullableParcelable, so a bookmark written as
        // null comes back as null.
        this.bookmark = ParcelUtils.readNullableParcelable(source, VibeJourneyBookmark.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActiveJourneyState that = (ActiveJourneyState) o;
        return Objects.equals(bookmark, that.bookmark);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bookmark);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeNullableParcelable(dest, flags, bookmark);
    }
}

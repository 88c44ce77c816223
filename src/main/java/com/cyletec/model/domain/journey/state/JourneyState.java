package com.cyletec.model.domain.journey.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.journey.JourneyBookmark;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * The state of the current journey. It contains the current bookmark (if present).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
public final class JourneyState  implements Parcelable {
    @SuppressWarnings("unused")
    public static final Creator<JourneyState> CREATOR =
            new Creator<JourneyState>() {
                @Override
                public JourneyState createFromParcel(final Parcel in) {
                    // The int argument is ignored; it only routes to the private parcel
                    // constructor.
                    return new JourneyState(in, 0);
                }

                @Override
                public JourneyState[] newArray(final int size) {
                    return new JourneyState[size];
                }
            };

    /** Constant for an empty state without a bookmark. */
    public static final JourneyState EMPTY = new JourneyState((JourneyBookmark)null);
    /** Current bookmark. */
    @Nullable
    @JsonProperty("bookmark")
    private final JourneyBookmark bookmark;

    /**
     * Creates a journey state with the given bookmark.
     *
     */
    private JourneyState( final JourneyBookmark bookmark) {
        // The parameter is typed so that a cast null argument picks this constructor rather than
        // the Parcel one.
        this.bookmark = bookmark;
    }

    public JourneyState(final Parcel in, final int i) {
        this(in);
    }

    private JourneyState(final Parcel in) {
        // The bookmark may come back as null, giving an empty state; this read mirrors
        // writeTypedObject in writeToParcel.
        bookmark = ParcelUtils.readTypedObject(in, JourneyBookmark.CREATOR);
    }

    /**
     * Creates a journey state with the given bookmark. A <code>null</code> bookmark gives an empty
     * state.
     *
     * @param  bookmark the journey bookmark
     * @return a journey state with the given bookmark.
     */
    @NonNull
    public static JourneyState ofBookmark(@Nullable final JourneyBookmark bookmark) {
        // Always returns a new instance. A null bookmark gives a state equal to EMPTY, but not the
        // same object.
        return new JourneyState(bookmark);
    }

    /**
     * The journey bookmark.
     *
     * @return The journey bookmark, if present.
     */
    @Nullable
    public JourneyBookmark getBookmark() {
        return bookmark;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (JourneyState.class == object.getClass()) {
            final JourneyState that = (JourneyState) object;
            // Requires an exact class match; both bookmarks may be null.
            return Objects.equals(bookmark, that.bookmark);
        }else {
        return false;
    }
    }

    @Override
    public int hashCode() {
        return Objects.hash(bookmark);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // A null bookmark is still written, so the reader can tell it was absent.
        ParcelUtils.writeTypedObject(dest,flags,bookmark);
    }
}

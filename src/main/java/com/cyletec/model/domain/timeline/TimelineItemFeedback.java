/*
 * Holds a user's verdict on a timeline entry: an id, a creation instant, a correct flag and an
 * optional description, readable from JSON and from Android parcels. Jackson has no creator here,
 * so it starts from the private no-argument constructor and then fills the annotated fields. The
 * parcel constructor reads the fields back in the exact order writeToParcel writes them: id,
 * instant, flag byte, description. Equality and hashing cover all four fields.
 */
package com.cyletec.model.domain.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Objects;

/**
 * A feedback to a {@link TimelineItem}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class TimelineItemFeedback implements Parcelable {

    /** Creator instance used for creating TimelineItemFeedback instances from parcels */
    public static final Creator<TimelineItemFeedback> CREATOR =
            new Creator<>() {
                @Override
                public TimelineItemFeedback createFromParcel(Parcel in) {
                    return new TimelineItemFeedback(in);
                }

                @Override
                public TimelineItemFeedback[] newArray(int size) {
                    return new TimelineItemFeedback[size];
                }
            };

    @JsonProperty("id")
    private final String id;

    @JsonProperty("createdTimestamp")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant createdTimestamp;

    @JsonProperty("correct")
    private final boolean correct;

    @JsonProperty("description")
    private final String description;

    private TimelineItemFeedback() {
        // The empty id and epoch defaults keep id and createdTimestamp non-null when the JSON
        // omits them, since equals calls equals on both directly.
        this("", Instant.EPOCH, false, null);
    }

    /**
     * Creates a new {@link TimelineItemFeedback} instance
     *
     * @param id Id of the feedback
     * @param createdTimestamp Time when the feedback was created
     * @param correct Whether the timeline item was marked as correct
     * @param description Description or comment to the corresponding feedback item. May be null.
     */
    public TimelineItemFeedback(String id, Instant createdTimestamp, boolean correct, String description) {
        this.id = id;
        this.createdTimestamp = createdTimestamp;
        this.correct = correct;
        this.description = description;
    }

    private TimelineItemFeedback(Parcel in) {
        String id = in.readString();
        // A null id would only fail later inside equals, so a malformed parcel is rejected here
        // instead.
        Objects.requireNonNull(id);
        this.id = id;
        this.createdTimestamp = ParcelUtils.readInstant(in);
        // Any nonzero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        this.correct = in.readByte() != 0;
        this.description = in.readString();
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals a base instance,
        // because this class is not final.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimelineItemFeedback that = (TimelineItemFeedback) o;
        return id.equals(that.id)
                && createdTimestamp.equals(that.createdTimestamp)
                && correct == that.correct
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, createdTimestamp, correct, description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the parcel constructor exactly; swapping any two writes makes
        // every later read pick up the wrong value.
        dest.writeString(id);
        ParcelUtils.writeInstant(dest, createdTimestamp);
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeString(description);
    }
}

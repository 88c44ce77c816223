package com.cyletec.model.domain.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Objects;

/**
 * One entry in a Vibe timeline.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class TimelineItem<T extends TimelineActivity> implements Parcelable {

    /** Creator instance used for creating TimelineItem instances from parcels */
    public static final Creator<TimelineItem<? extends TimelineActivity>> CREATOR =
            new Creator<>() {
                @Override
                public TimelineItem<?> createFromParcel(Parcel in) {
                    return new TimelineItem<>(in);
                }

                @Override
                public TimelineItem<?>[] newArray(int size) {
                    // Returns a raw TimelineItem array because Java cannot create arrays of a
                    // parameterised type.
                    return new TimelineItem[size];
                }
            };

    @JsonProperty("id")
    private final String id;

    @JsonProperty("startTime")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant startTime;

    @JsonProperty("startTimezone")
    private final ZoneId startTimezone;

    @JsonProperty("endTime")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant endTime;

    @JsonProperty("endTimezone")
    private final ZoneId endTimezone;

    @JsonProperty("activity")
    private final T activity;

    @JsonProperty("feedback")
    private final TimelineItemFeedback feedback;

    /**
     * @param id             Id of the timeline item
     * @param activity       The {@link TimelineActivity activity} of the timeline
     * @param startTime      The start {@link Instant instant} of the activity
     * @param startTimezone  The start {@link ZoneId timezone} of the activity
     * @param endTime        The end {@link Instant instant} of the activity
     * @param endTimezone    The end {@link ZoneId timezone} of the activity
     * @param feedback    The user feedback (optional)
     */
    @JsonCreator
    private TimelineItem(
            @JsonProperty(required = true, value = "id") String id,
            @JsonProperty(required = true, value = "activity") T activity,
            @JsonProperty(required = true, value = "startTime") Instant startTime,
            @JsonProperty("startTimezone") ZoneId startTimezone,
            @JsonProperty(required = true, value = "endTime") Instant endTime,
            @JsonProperty("endTimezone") ZoneId endTimezone,
            @JsonProperty("feedback") TimelineItemFeedback feedback) {

        this.id = id;
        this.startTime = startTime;
        this.startTimezone = startTimezone;
        this.endTime = endTime;
        this.endTimezone = endTimezone;
        this.activity = activity;
        this.feedback = feedback;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null id or activity makes
     * requireNonNull throw instead of building a partial item.
     */
    private TimelineItem(Parcel in) {
        String id = in.readString();
        Objects.requireNonNull(id);
        this.id = id;
        // The activity is read as the TimelineActivity interface, and the cast to T is unchecked.
        // A type mismatch only shows up where the caller uses the value.
        TimelineActivity activity = ParcelUtils.readParcelable(in, TimelineActivity.class);
        Objects.requireNonNull(activity);
        //noinspection unchecked
        this.activity = (T) activity;
        this.startTime = ParcelUtils.readInstant(in);
        String startTimezoneId = in.readString();
        // A timezone travels as its zone id string, and a null string stands for no timezone.
        // ZoneId.of throws if the id is not a valid zone.
        this.startTimezone = startTimezoneId == null ? null : ZoneId.of(startTimezoneId);
        this.endTime = ParcelUtils.readInstant(in);
        String endTimezoneId = in.readString();
        this.endTimezone = endTimezoneId == null ? null : ZoneId.of(endTimezoneId);
        // Feedback is optional and must be read with the optional reader to match
        // writeOptionalParcelable.
        this.feedback = ParcelUtils.readOptionalParcelable(in, TimelineItemFeedback.CREATOR);
    }

    /**
     * Get activity of this item
     *
     * @return {@link TimelineActivity}
     */
    public T getActivity() {
        return activity;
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
        // The type argument is erased, so items with different T but equal fields compare equal.
        if (o == null || TimelineItem.class != o.getClass()) {
            return false;
        }

        TimelineItem<?> timeLineItem = (TimelineItem) o;
        return id.equals(timeLineItem.id)
                && activity.equals(timeLineItem.activity)
                && startTime.equals(timeLineItem.startTime)
                && Objects.equals(startTimezone, timeLineItem.startTimezone)
                && endTime.equals(timeLineItem.endTime)
                && Objects.equals(endTimezone, timeLineItem.endTimezone)
                && Objects.equals(feedback, timeLineItem.feedback);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal items always share a hash code.
        return Objects.hash(id, startTime, startTimezone, endTime, endTimezone, activity, feedback);
    }

    /**
     * The field order here defines the parcel layout. Keep it in step with TimelineItem(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        ParcelUtils.writeParcelable(dest, flags, activity);
        ParcelUtils.writeInstant(dest, startTime);
        // A missing zone is written as a null string, which the reader turns back into a null
        // ZoneId.
        dest.writeString(startTimezone == null ? null : startTimezone.getId());
        ParcelUtils.writeInstant(dest, endTime);
        dest.writeString(endTimezone == null ? null : endTimezone.getId());
        ParcelUtils.writeOptionalParcelable(dest, flags, feedback);
    }

    /**
     * The activity is fixed when the builder is created, and only start and end must be set before
     * build.
     */
    public static class Builder<T extends TimelineActivity> {
        private final T activity;

        private String id = "";

        private Instant start;

        private Instant end;

        private ZoneId startTimezone;

        private ZoneId endTimezone;

        private TimelineItemFeedback feedback;

        public Builder(T activity) {
            this.activity = activity;
        }

        /**
         * Builds an timeline item
         *
         * @return a timeline item or {@code null} if {@link #setStart(Instant, ZoneId)} or
         * {@link #setEnd(Instant, ZoneId)} are not set.
         */
        public TimelineItem<T> build() {

            // Returns null instead of throwing, so callers must check the result. Timezones and
            // feedback may stay null.
            if (start == null || end == null) {
                Logger2.i("Both start and end time must be provided");
                return null;
            }

            return new TimelineItem<>(
                    id, activity, start, startTimezone, end, endTimezone, feedback);
        }

        /**
         * Sets the end time of the timeline item
         *
         * @param end time for activity
         * @param endTimezone timezone for the endTime
         * @return this builder instance
         */
        public Builder<T> setEnd(Instant end, ZoneId endTimezone) {
            // The end instant and its timezone are replaced together. Passing a null zone clears
            // any earlier one.
            this.end = end;
            this.endTimezone = endTimezone;

            return this;
        }

        /**
         * Sets the start time of the timeline item
         *
         * @param start time for activity
         * @param startTimezone timezone for the start
         * @return this builder instance
         */
        public Builder<T> setStart(Instant start, ZoneId startTimezone) {
            // The start instant and its timezone are replaced together, like in setEnd.
            this.start = start;
            this.startTimezone = startTimezone;

            return this;
        }

        /**
         * Sets the feedback for the timeline item
         *
         * @param feedback The feedback to associate with this item
         * @return this builder instance
         */
        public Builder<T> setFeedback(TimelineItemFeedback feedback) {
            this.feedback = feedback;

            return this;
        }

        /**
         * Sets the id for the timeline item
         *
         * @param id The id
         * @return this builder instance
         */
        public Builder<T> setId(String id) {
            this.id = id;

            return this;
        }
    }
}

package com.cyletec.model.domain.timeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.CollectionUtils2;
import com.cyletec.EnumSetDeserializer;
import com.cyletec.EventType;
import com.cyletec.InstantDeserializer2;
import com.cyletec.ParcelUtils;
import com.cyletec.RouteStopType;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

/**
 * Parameters for requesting a timeline, such as start/end time, limit and type filters
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TimelineRequest implements Parcelable {

    /** Creator instance used for creating TimelineRequest instances from parcels */
    public static final Creator<TimelineRequest> CREATOR =
            new Creator<>() {
                @Override
                public TimelineRequest createFromParcel(Parcel in) {
                    return new TimelineRequest(in);
                }

                @Override
                public TimelineRequest[] newArray(int size) {
                    return new TimelineRequest[size];
                }
            };

    /**
     * JSON may carry the start under "start" or under either alias name. All three map to this
     * field.
     */
    @JsonDeserialize(using = InstantDeserializer2.class)
    @JsonAlias({"sinceTimestamp", "timeRangeStart"})
    @JsonProperty("start")
    private final Instant start;

    /**
     * JSON may carry the end under "end" or under either alias name. All three map to this field.
     */
    @JsonDeserialize(using = InstantDeserializer2.class)
    @JsonAlias({"beforeTimestamp", "timeRangeEnd"})
    @JsonProperty("end")
    private final Instant end;

    /** The max number of results; values of 0 or less mean no limit */
    @JsonProperty("limit")
    private final int limit;

    /** Should include activities with {@code correct=false} */
    @JsonProperty("includeIncorrect")
    private final boolean includeIncorrect;

    /** Should include unknown activities */
    @JsonProperty("includeUnknownActivities")
    private final boolean includeUnknownActivities;

    /** Filter for user activity types */
    @JsonProperty("activityTypes")
    @JsonDeserialize(using = EnumSetDeserializer.class)
    @JsonAlias({"types", "userActivityTypes"})
    private final Set<RouteStopType> activityTypes = EnumSet.noneOf(RouteStopType.class);

    /** Filter for waypoint types */
    @JsonProperty("waypointTypes")
    @JsonDeserialize(using = EnumSetDeserializer.class)
    private final Set<EventType> waypointTypes = EnumSet.noneOf(EventType.class);

    /**
     * Defaults to no start or end, limit 0 (read back as no limit), both flags false and no type
     * filters.
     */
    private TimelineRequest() {
        this(null, null, 0, false, false, null, null);
    }

    /**
     * Creates a new {@link TimelineRequest}.
     *
     * @param start Optional {@link Instant} the earliest to consider any content for.
     * @param end Optional {@link Instant} the latest to consider any content for.
     * @param limit Max number of results; values of 0 or less mean no limit.
     * @param includeIncorrect {@code true} to include feedbacks with {@code correct = false},
     *     {@code false} to not
     * @param includeUnknownActivities {@code true} to include unknown activities
     * @param activityTypes Optional {@link RouteStopType activityTypes} to filter the timeline by. If not null,
     *     only activities with the given types will be returned.
     * @param waypointTypes Optional {@link EventType waypointTypes} to filter the timeline by. If not null,
     *     only waypoint activities with the given types will be returned.
     */
    @JsonCreator
    private TimelineRequest(
            @JsonProperty("start") Instant start,
            @JsonProperty("end") Instant end,
            @JsonProperty("limit") int limit,
            @JsonProperty("includeIncorrect") boolean includeIncorrect,
            @JsonProperty("includeUnknownActivities") boolean includeUnknownActivities, 
            @JsonProperty("activityTypes") Collection<RouteStopType> activityTypes,
            @JsonProperty("waypointTypes") Collection<EventType> waypointTypes) {
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.includeIncorrect = includeIncorrect;
        this.includeUnknownActivities = includeUnknownActivities;

        // A null or empty collection leaves the set empty, and duplicate entries collapse.
        if (CollectionUtils2.isNotEmpty(activityTypes)) {
            this.activityTypes.addAll(activityTypes);
        }

        if (CollectionUtils2.isNotEmpty(waypointTypes)) {
            this.waypointTypes.addAll(waypointTypes);
        }
    }

    /**
     * Reads in writeToParcel order. Start and end use the nullable readers because either may be
     * absent.
     */
    private TimelineRequest(Parcel in) {
        this.start = ParcelUtils.readNullableInstant(in);
        this.end = ParcelUtils.readNullableInstant(in);
        this.limit = in.readInt();
        this.includeIncorrect = in.readByte() != 0;
        this.includeUnknownActivities = in.readByte() != 0;
        // Adding into the existing set keeps the field an EnumSet whatever collection the reader
        // returns.
        this.activityTypes.addAll(ParcelUtils.readEnumSet(in, RouteStopType.class));
        this.waypointTypes.addAll(ParcelUtils.readEnumSet(in, EventType.class));
    }

    /**
     * @return the {@link RouteStopType activityTypes} set or empty.
     */
    public Set<RouteStopType> getActivityTypes() {
        // Returns a read-only view that callers cannot modify. The view still reflects the
        // underlying set.
        return Collections.unmodifiableSet(this.activityTypes);
    }

    /**
     * @return the end or null
     */
    public Instant getEnd() {
        return this.end;
    }

    /**
     * @return the limit or null
     */
    public Integer getLimit() {
        // A limit of 0 or less is reported as null. For example, 0 or -5 gives null and 20 gives
        // 20.
        return this.limit > 0 ? this.limit : null;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the start or null
     */
    public Instant getStart() {
        return this.start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TimelineRequest.class != o.getClass()) {
            return false;
        }

        TimelineRequest that = (TimelineRequest) o;
        // Start and end may be null, so they are compared with Objects.equals.
        return Objects.equals(this.start, that.start)
                && Objects.equals(this.end, that.end)
                && this.limit == that.limit
                && this.includeIncorrect == that.includeIncorrect
                && this.includeUnknownActivities == that.includeUnknownActivities
                && this.activityTypes.equals(that.activityTypes)
                && this.waypointTypes.equals(that.waypointTypes);
    }

    /**
     * @return the waypointTypes set or empty.
     */
    public Set<EventType> getWaypointTypes() {
        return Collections.unmodifiableSet(this.waypointTypes);
    }

    /**
     * @return {@code true} to include incorrect feedback, {@code false} to not
     */
    public boolean isIncludeIncorrect() {
        return this.includeIncorrect;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                this.start,
                this.end,
                this.limit,
                this.includeIncorrect,
                this.activityTypes,
                this.waypointTypes);
    }

    /**
     * @return {@code true} to include unknown activities
     */
    public boolean isIncludeUnknownActivities() {
        return includeUnknownActivities; 
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout. Booleans take one byte each, and start
        // and end go through the nullable writers.
        ParcelUtils.writeNullableInstant(dest, this.start);
        ParcelUtils.writeNullableInstant(dest, this.end);
        dest.writeInt(limit);
        dest.writeByte((byte) (includeIncorrect ? 1 : 0));
        dest.writeByte((byte) (includeUnknownActivities ? 1 : 0));
        ParcelUtils.writeEnumSet(dest, activityTypes);
        ParcelUtils.writeEnumSet(dest, waypointTypes); 
    }

}

package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.TimeKind;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Objects;

/**
 * Represents a schedule from 'startTime' to 'endTime'.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("TIME_WINDOW")
public class VibeTimeWindowScheduling extends Scheduling {

    @JsonProperty("timeWindowStart")
    private final LocalTime startTime;
    @JsonProperty("timeWindowEnd")
    private final LocalTime endTime;

    /**
     * Default instance for the JSON mapper. With class-level NON_DEFAULT, a start or end equal to
     * MIDNIGHT matches this instance and is left out of the written JSON.
     */
    private VibeTimeWindowScheduling() {
        this(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT);
    }

    /**
     * Creates a time window scheduling for a {@link LocalTime} positioned in the system default {@link ZoneId}.
     *
     * @param startTime the beginning time
     * @param endTime   the end time
     */
    public VibeTimeWindowScheduling(LocalTime startTime, LocalTime endTime) {
        // The system default zone is read once, here, and stays fixed for this instance.
        this(startTime, endTime, ZoneId.systemDefault());
    }

    /**
     * Creates a time window scheduling for a {@link LocalTime} positioned in the {@link ZoneId} provided.
     *
     * @param startTime start time of the time window
     * @param endTime end time of the time window
     * @param zoneId the {@link ZoneId} for which the {@link LocalTime} is valid
     */
    public VibeTimeWindowScheduling(LocalTime startTime, LocalTime endTime, ZoneId zoneId) {
        super(TimeKind.TIME_WINDOW, zoneId);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private VibeTimeWindowScheduling(Parcel parcel) {
        super(parcel);
        // Must run after super(parcel) and read in the same order writeToParcel writes: start,
        // then end. Each time travels as nanoseconds since midnight; for example, 08:30 is
        // 30,600,000,000,000.
        this.startTime = LocalTime.ofNanoOfDay(parcel.readLong());
        this.endTime = LocalTime.ofNanoOfDay(parcel.readLong());
    }

    /**
     * Start time of this scheduling.
     *
     * @return {@link LocalTime} when the time window starts
     */
    public LocalTime getStartTime() {
        return startTime;
    }

    /**
     * End time of this scheduling.
     *
     * @return {@link LocalTime} when the time window ends
     */
    public LocalTime getEndTime() {
        return endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VibeTimeWindowScheduling that = (VibeTimeWindowScheduling) o;
        // The getClass() check means an instance of a subclass never equals this one. Base-class
        // state is compared through Scheduling.equals.
        return super.equals(o) && startTime.equals(that.startTime) && endTime.equals(that.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), startTime, endTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields go first, then start and end. The Parcel constructor depends on exactly this
        // order.
        dest.writeLong(startTime.toNanoOfDay());
        dest.writeLong(endTime.toNanoOfDay());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VibeTimeWindowScheduling> CREATOR = new Parcelable.Creator<VibeTimeWindowScheduling>() {

        @Override
        public VibeTimeWindowScheduling createFromParcel(Parcel parcel) {
            return new VibeTimeWindowScheduling(parcel);
        }

        @Override
        public VibeTimeWindowScheduling[] newArray(int i) {
            return new VibeTimeWindowScheduling[i];
        }
    };


}

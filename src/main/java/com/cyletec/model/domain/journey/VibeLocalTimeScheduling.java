/*
 * Holds a schedule fixed to a time of day, with a zone, that Jackson reads and writes as JSON
 * under the type name LOCAL_TIME and that Android passes between components as a Parcelable. Every
 * constructor reaches the superclass with the LOCAL_TIME kind and a zone, which is the system
 * default zone when none is given. Parcel reading and writing both handle the superclass fields
 * first and the time of day second, as a single long, so the two methods must keep the same order.
 */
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
 * Schedule item attached to a local time.
 *
 * <h3>Implementation notes</h3>
 * Extends the base schedule.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName(value = "LOCAL_TIME")
public class VibeLocalTimeScheduling extends Scheduling {

  @JsonProperty("localTime")
  private final LocalTime localTime;

  // Jackson
  private VibeLocalTimeScheduling() {
    // Jackson's no-argument entry point starts from midnight in the system default zone.
    this(LocalTime.MIDNIGHT);
  }

  public VibeLocalTimeScheduling(final Parcel aInParcel, final int aFlags) {
    this(aInParcel);
  }

  /**
   * Public constructor.
   *
   * @param localTime Local time to be taken as schedule.
   */
  public VibeLocalTimeScheduling(final LocalTime localTime) {
    // The zone is taken from the JVM default at construction time, not when the schedule is later
    // used.
    this(localTime, ZoneId.systemDefault());
  }

  /**
   * Specification of
   * {@link #VibeLocalTimeScheduling(LocalTime)} with a predefined time zone.
   *
   * @param localTime Local time to be taken as schedule.
   * @param zone Time zone of scheduling.
   */
  public VibeLocalTimeScheduling(final LocalTime localTime, final ZoneId zone) {
    super(TimeKind.LOCAL_TIME, zone);

    this.localTime = localTime;
  }

  private VibeLocalTimeScheduling(final Parcel aInParcel) {
    super(aInParcel);

    // Must run after super(aInParcel) because the superclass fields come first in the stream;
    // 30,600,000,000,000 rebuilds as 08:30.
    this.localTime = LocalTime.ofNanoOfDay(aInParcel.readLong());
  }

  public LocalTime getLocalTime() {
    return this.localTime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object aOther) {
    if (this == aOther) {
      return true;
    }
    if (aOther == null || this.getClass() != aOther.getClass()) {
      return false;
    }
    final VibeLocalTimeScheduling that = (VibeLocalTimeScheduling) aOther;
    // Requires the exact same class, equal superclass state and the same time of day.
    return super.equals(aOther) && this.localTime.equals(that.localTime);
  }

  @Override
  public int hashCode() {
    return Objects
        .hash(super.hashCode(), this.localTime);
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    super.writeToParcel(aDest, aFlags);

    // Written after the superclass fields to match the read order; 08:30 is 8 × 3600 + 30 × 60 =
    // 30,600 seconds, so 30,600,000,000,000 nanoseconds.
    aDest.writeLong(this.localTime.toNanoOfDay());
  }

  public static final Parcelable.Creator<VibeLocalTimeScheduling> CREATOR =
      new Parcelable.Creator<>() {
        @Override
        public VibeLocalTimeScheduling createFromParcel(final Parcel aSource) {
          return new VibeLocalTimeScheduling(aSource);
        }

        @Override
        public VibeLocalTimeScheduling[] newArray(final int aSize) {
          return new VibeLocalTimeScheduling[aSize];
        }
      };
}

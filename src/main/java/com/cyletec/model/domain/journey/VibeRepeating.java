package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * This is used to represent a recurrence. Instances of this class contain the days of the week
 * that are active (see {@link #getActiveDays()}) and might contain a start date and/or an end
 * date. A missing start date or end date means that the recurrence is not bounded on that side.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class VibeRepeating implements Parcelable {

  /**
   * Start date of the recurrence.
   */
  @JsonProperty("startDate")
  private final LocalDate startDate;
  /**
   * End date of the recurrence.
   */
  @JsonProperty("endDate")
  private final LocalDate endDate;
  /**
   * Active days of the recurrence.
   */
  @JsonProperty("activeDays")
  private final Set<DayOfWeek> activeDays;

  // Jackson
  private VibeRepeating() {
    // These are placeholders for Jackson. The empty array becomes an empty active-day set through
    // the main constructor.
    this(null, null, new DayOfWeek[0]);
  }

  /**
   * Public constructor.
   *
   * @param startDate Start date.
   * @param endDate End date.
   * @param activeDays Active days.
   */
  public VibeRepeating(
      final LocalDate startDate, final LocalDate endDate, final Set<DayOfWeek> activeDays) {
    this.startDate = startDate;
    this.endDate = endDate;
    // A null or empty input is replaced by an empty EnumSet, because EnumSet.copyOf throws on an
    // empty collection that is not itself an EnumSet. With no active days, isActiveOn is always
    // false.
    if (activeDays == null || activeDays.isEmpty()) {
      this.activeDays = EnumSet.noneOf(DayOfWeek.class);
    } else {
      // The set is copied, so later changes to the caller's set do not affect this instance.
      this.activeDays = EnumSet.copyOf(activeDays);
    }
  }

  /**
   * Specification of
   * {@link #VibeRepeating(LocalDate, LocalDate, Set)} with a variable active days argument.
   *
   * @param startDate Start date.
   * @param endDate End date.
   * @param activeDays Active days.
   */
  public VibeRepeating(
      final LocalDate startDate, final LocalDate endDate, final DayOfWeek... activeDays) {
    // Duplicate days collapse into one. Calling with no days gives an empty set. An explicitly
    // null array throws in Arrays.stream.
    this(startDate, endDate, Arrays.stream(activeDays).collect(Collectors.toSet()));
  }

  public VibeRepeating(final Parcel aInParcel, final int aFlags) {
    this(aInParcel);
  }

  private VibeRepeating(final Parcel aInParcel) {
    // Each date is preceded by a presence byte: 0 means null, and any other value means an
    // epoch-day long follows. The order is start, end, then days, matching writeToParcel.
    if (aInParcel.readByte() == 0) {
      this.startDate = null;
    } else {
      this.startDate = LocalDate.ofEpochDay(aInParcel.readLong());
    }

    if (aInParcel.readByte() == 0) {
      this.endDate = null;
    } else {
      this.endDate = LocalDate.ofEpochDay(aInParcel.readLong());
    }

    this.activeDays = ParcelUtils.readEnumSet(aInParcel, DayOfWeek.class);
  }

  /**
   * Returns an unmodifiable {@link Set} with the days of the week on which the recurrence is
   * active subject to the date delimiters of {@code startDate} & {@code endDate}.
   *
   * @return unmodifiable {@link Set} with the active day(s).
   */
  public Set<DayOfWeek> getActiveDays() {
    // This is a read-only view of the internal set. The set is never modified after construction.
    return Collections.unmodifiableSet(this.activeDays);
  }

  /**
   * Returns the date on which this recurrence should stop being active, as inclusive boundary.
   * Null if there is no specific end date.
   *
   * @return {@link LocalDate} last day on which the recurrence might be active.
   */
  public LocalDate getEndDate() {
    return this.endDate;
  }

  /**
   * Returns the date on which this recurrence should start being active, as inclusive boundary.
   * Null if there is no specific start date.
   *
   * @return {@link LocalDate} first day on which the recurrence might be active.
   */
  public LocalDate getStartDate() {
    return this.startDate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Method to check if the recurrence is active on a certain date. This method will check that the
   * {@code day} is on or after {@link #getStartDate()} and on or before {@link #getEndDate()} and
   * that it is contained in {@link #getActiveDays()}.
   *
   * @param day the day of interest.
   * @return true if this recurrence is active on the given day.
   */
  public boolean isActiveOn(final LocalDate day) {
    // Both bounds are inclusive, and a null bound leaves that side open. If the start is after the
    // end, no day passes both checks. A null day always throws, at the latest in getDayOfWeek.
    if (this.startDate != null && day.isBefore(this.startDate)) {
      return false;
    }
    if (this.endDate != null && day.isAfter(this.endDate)) {
      return false;
    }

    return this.activeDays.contains(day.getDayOfWeek());
  }

  @Override
  public boolean equals(final Object aOther) {
    if (this == aOther) {
      return true;
    }
    if (aOther == null || this.getClass() != aOther.getClass()) {
      return false;
    }
    final VibeRepeating that = (VibeRepeating) aOther;
    return Objects.equals(this.startDate, that.startDate) && Objects
        .equals(this.endDate, that.endDate) && this.activeDays.equals(that.activeDays);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.startDate, this.endDate, this.activeDays);
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    // The byte 0 or 1 flags whether an epoch-day long follows; the parcel constructor relies on
    // this layout.
    if (this.startDate == null) {
      aDest.writeByte((byte) 0);
    } else {
      aDest.writeByte((byte) 1);
      aDest.writeLong(this.startDate.toEpochDay());
    }

    if (this.endDate == null) {
      aDest.writeByte((byte) 0);
    } else {
      aDest.writeByte((byte) 1);
      aDest.writeLong(this.endDate.toEpochDay());
    }

    ParcelUtils.writeEnumSet(aDest, this.activeDays);
  }

  public static final Parcelable.Creator<VibeRepeating> CREATOR = new Parcelable.Creator<>() {
    @Override
    public VibeRepeating createFromParcel(final Parcel aSource) {
      return new VibeRepeating(aSource);
    }

    @Override
    public VibeRepeating[] newArray(final int aSize) {
      return new VibeRepeating[aSize];
    }
  };
}

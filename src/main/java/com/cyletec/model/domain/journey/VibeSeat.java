/*
 * Describes one seat by its seat number, coach and travel class, all as strings that may be null,
 * and carries it through Jackson JSON and Android Parcels. Equality and hash code both use the
 * three fields with null-safe comparisons, so two seats that both lack a coach still compare
 * equal. The Parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * A seat description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class VibeSeat implements Parcelable {

  /**
   * Seat number.
   */
  @JsonProperty("seatNumber")
  private final String seatNumber;

  /**
   * Coach.
   */
  @JsonProperty("coach")
  private final String coach;

  /**
   * Travel class.
   */
  @JsonProperty("travelClass")
  private final String travelClass;

  /**
   * Constructor made private to be used exclusively with Jackson.
   */
  private VibeSeat() {
    // All three fields start as null when Jackson creates the object.
    this(null, null, null);
  }

  /**
   * Public constructor of the value object.
   *
   * @param seatNumber Number of seat.
   * @param coach Coach of seat.
   * @param travelClass Travel class of seat.
   */
  public VibeSeat(
      final String seatNumber,
      final String coach,
      final String travelClass
  ) {
    this.seatNumber = seatNumber;
    this.coach = coach;
    this.travelClass = travelClass;
  }

  /**
   * The flags argument is ignored; it only delegates to the private Parcel constructor.
   */
  public VibeSeat(final Parcel aInParcel, final int aFlags) {
    this(aInParcel);
  }

  private VibeSeat(final Parcel aInParcel) {
    super();

    // Reads seat number, coach, then travel class, matching writeToParcel; reordering either side
    // would put values into the wrong fields, and a null that was written comes back as null.
    this.seatNumber = aInParcel.readString();
    this.coach = aInParcel.readString();
    this.travelClass = aInParcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object aO) {
    if (this == aO) {
      return true;
    }
    if (!(aO instanceof VibeSeat)) {
      return false;
    }
    final VibeSeat seat = (VibeSeat) aO;
    // Objects.equals treats two nulls as equal, which matches the null handling of Objects.hash
    // below.
    return Objects.equals(this.seatNumber, seat.seatNumber)
        && Objects.equals(this.coach, seat.coach)
        && Objects.equals(this.travelClass, seat.travelClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.seatNumber, this.coach, this.travelClass);
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    aDest.writeString(this.seatNumber);
    aDest.writeString(this.coach);
    aDest.writeString(this.travelClass);
  }

  public static final Parcelable.Creator<VibeSeat> CREATOR =
      new Parcelable.Creator<>() {
        @Override
        public VibeSeat createFromParcel(final Parcel aSource) {
          return new VibeSeat(aSource);
        }

        @Override
        public VibeSeat[] newArray(final int aSize) {
          return new VibeSeat[aSize];
        }
      };
}

package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.place.Stop;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Data container class which holds information about a seat reservation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class VibeSeatReservation implements Parcelable {

  /**
   * List of seats which has been reserved.
   */
  @JsonProperty("seats")
  private final List<VibeSeat> seats = new ArrayList<>();

  /**
   * From stop of the seat reservation.
   */
  @JsonProperty("fromStop")
  private final Stop fromStop;

  /**
   * To-stop of the seat reservation.
   */
  @JsonProperty("toStop")
  private final Stop toStop;

  /**
   * Constructor made private to be used exclusively with Jackson.
   */
  private VibeSeatReservation() {
    // Placeholders for Jackson. A null seat list leaves the field as an empty list.
    this(null, null, null);
  }

  /**
   * Public constructor for providing a value object of the seat properties.
   *
   * @param fromStop from stop of reservation.
   * @param toStop to stop of reservation.
   * @param seats seats of this reservations.
   */
  public VibeSeatReservation(
      final Stop fromStop,
      final Stop toStop,
      final List<VibeSeat> seats
  ) {
    this.fromStop = fromStop;
    this.toStop = toStop;

    // Seats are copied into this instance's own list, so later changes to the caller's list have
    // no effect. A null list yields an empty list.
    if (null != seats) {
      this.seats.addAll(seats);
    }
  }

  public VibeSeatReservation(final Parcel aInParcel, final int aFlags) {
    this(aInParcel);
  }

  private VibeSeatReservation(final Parcel aInParcel) {
    super();

    // The field initializer runs before this body, so the list already exists to be filled. Seats
    // must be read first, then fromStop and toStop, matching writeToParcel.
    aInParcel.readTypedList(this.seats, VibeSeat.CREATOR);
    this.fromStop = ParcelUtils.readNullableParcelable(aInParcel, Stop.CREATOR);
    this.toStop = ParcelUtils.readNullableParcelable(aInParcel, Stop.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(final Object aO) {
    if (this == aO) {
      return true;
    }
    if (!(aO instanceof VibeSeatReservation)) {
      return false;
    }
    final VibeSeatReservation that = (VibeSeatReservation) aO;
    // List equality depends on order: the same seats in a different order are not equal.
    return this.seats.equals(that.seats)
        && Objects.equals(this.fromStop, that.fromStop)
        && Objects.equals(this.toStop, that.toStop);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.seats, this.fromStop, this.toStop);
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    // The write order (seats, fromStop, toStop) is what the parcel constructor expects.
    aDest.writeTypedList(this.seats);
    ParcelUtils.writeNullableParcelable(aDest, aFlags, this.fromStop);
    ParcelUtils.writeNullableParcelable(aDest, aFlags, this.toStop);
  }

  public static final Parcelable.Creator<VibeSeatReservation> CREATOR =
      new Parcelable.Creator<>() {
        @Override
        public VibeSeatReservation createFromParcel(final Parcel aSource) {
          return new VibeSeatReservation(aSource);
        }

        @Override
        public VibeSeatReservation[] newArray(final int aSize) {
          return new VibeSeatReservation[aSize];
        }
      };
}

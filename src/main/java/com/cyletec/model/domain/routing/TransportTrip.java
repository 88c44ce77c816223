/*
 * Represents one transport trip as its ordered stops, service details, service messages, a
 * polyline string and a cancelled flag. Each list field starts as an empty ArrayList, and the
 * constructors add into those lists, so a trip never holds a null list. Instances come from
 * Jackson, from a parcel, or from the nested builder, which hands its values to the private
 * constructor on build. The getters expose the stop and detail lists only as read-only views.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.model.domain.journey.VibeServiceMessage;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TransportTrip implements Parcelable
{

  public static final Creator<TransportTrip> CREATOR = new Creator<>()
  {
    @Override
    @Contract("_ -> new")
    public TransportTrip createFromParcel(final Parcel in)
    {
      return new TransportTrip(in);
    }

    @Override
    @Contract(value = "_ -> new", pure = true)
    public TransportTrip[] newArray(final int size)
    {
      return new TransportTrip[size];
    }
  };
  /**
   * The list is initialized here rather than in the constructors because field initializers run
   * first. That lets the parcel constructor read straight into these lists.
   */
  @JsonProperty("stopList")
  private final List<TripStop> stops = new ArrayList<>();
  @JsonProperty("serviceDetails")
  private final List<ServiceDetails> serviceDetails = new ArrayList<>();
  @JsonProperty("serviceMessages")
  private final List<VibeServiceMessage> serviceMessages = new ArrayList<>();
  @JsonProperty("polyline")
  private final String polyline;
  @JsonProperty("cancelled")
  private final boolean cancelled;

  /**
   * Passes nulls, which leaves all three lists empty, polyline null and cancelled false.
   */
  private TransportTrip()
  {
    this(null, null, null, null, false);
  }

  private TransportTrip(
          final List<TripStop> stops,
          final List<ServiceDetails> details,
          final List<VibeServiceMessage> messages,
          final String polyline,
          final boolean cancelled)
  {
    // Null lists are skipped and non-null ones are copied element by element, so later changes to
    // a caller's list do not reach this trip.
    if (stops != null)
    {
      this.stops.addAll(stops);
    }
    if (details != null)
    {
      serviceDetails.addAll(details);
    }
    if (messages != null)
    {
      serviceMessages.addAll(messages);
    }
    this.polyline = polyline;
    this.cancelled = cancelled;
  }

  private TransportTrip(final Parcel in)
  {
    in.readTypedList(stops, TripStop.CREATOR);
    in.readTypedList(serviceDetails, ServiceDetails.CREATOR);
    in.readTypedList(serviceMessages, VibeServiceMessage.CREATOR);
    polyline = in.readString();
    // cancelled travels as a single byte: writeToParcel stores 1 for true and 0 for false, and any
    // non-zero byte reads back as true.
    cancelled = in.readByte() != 0;
  }

  /**
   * Returns the details of the services of this trip.
   *
   * @return The service details as an unmodifiableList
   */
  @NotNull
  public List<ServiceDetails> getServiceDetails()
  {
    // The view is backed by the internal list, so callers see the trip's contents but cannot add
    // to or remove from them.
    return Collections.unmodifiableList(serviceDetails);
  }

  /**
   * Returns the stops of this trip.
   *
   * @return The stops of the trip as an unmodifiableList
   */
  @NotNull
  public List<TripStop> getStops()
  {
    return Collections.unmodifiableList(stops);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  @Contract(value = "null -> false", pure = true)
  public boolean equals(@Nullable final Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass()))
    {
      return false;
    }
    final TransportTrip that = (TransportTrip) o;
    // All five fields take part in the comparison. List equality is order-sensitive, so the same
    // stops in another order make a different trip.
    return (cancelled == that.cancelled)
           && stops.equals(that.stops)
           && serviceDetails.equals(that.serviceDetails)
           && serviceMessages.equals(that.serviceMessages)
           && Objects.equals(polyline, that.polyline);
  }

  @Override
  @Contract(pure = true)
  public int hashCode()
  {
    return Objects.hash(stops, serviceDetails, serviceMessages, polyline, cancelled);
  }

  @Override
  public void writeToParcel(@NotNull final Parcel dest, final int flags)
  {
    // The write order must match the parcel constructor: stops, details, messages, polyline, then
    // the cancelled byte.
    dest.writeTypedList(stops);
    dest.writeTypedList(serviceDetails);
    dest.writeTypedList(serviceMessages);
    dest.writeString(polyline);
    dest.writeByte((byte) (cancelled ? 1 : 0));
  }

  /**
   * Collects values for a trip. Each build call makes a new trip that copies the lists, so one
   * builder can produce several independent trips.
   */
  public static class TransportTripBuilder
  {
    private List<TripStop> stops;
    private List<ServiceDetails> serviceDetails;
    private List<VibeServiceMessage> serviceMessages;
    /**
     * Defaults to an empty string, unlike the private no-argument constructor, which leaves
     * polyline null. An explicit null passed to setPolyline is kept as null.
     */
    private String polyline = "";
    private boolean cancelled;

    public TransportTrip build()
    {
      return new TransportTrip(stops, serviceDetails, serviceMessages, polyline, cancelled);
    }

    public TransportTripBuilder setStops(final List<TripStop> stops)
    {
      this.stops = stops;
      return this;
    }

    public TransportTripBuilder setServiceDetails(final List<ServiceDetails> serviceDetails)
    {
      this.serviceDetails = serviceDetails;
      return this;
    }

    public TransportTripBuilder setServiceMessages(final List<VibeServiceMessage> serviceMessages)
    {
      this.serviceMessages = serviceMessages;
      return this;
    }

    public TransportTripBuilder setPolyline(final String polyline)
    {
      this.polyline = polyline;
      return this;
    }

    public TransportTripBuilder setCancelled(final boolean cancelled)
    {
      this.cancelled = cancelled;
      return this;
    }
  }

}

/*
 * Jackson creates instances through the annotated constructor, which marks tripId as required, and
 * it leaves null fields out on output. The trip time uses the custom Instant serializer and
 * deserializer in both directions. The parcel path writes tripId, language and time in one fixed
 * order and reads them back the same way.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.InstantSerializer;
import com.cyletec.InstantDeserializer2;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.Instant;
import java.util.Objects;

/**
 * Request for a transport trip by its identifier, with an optional language and trip time.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class TransportTripsRequest implements Parcelable
{
  /**
   * Rebuilds a request through the parcel constructor, which rejects a missing trip identifier.
   */
  public static final Creator<TransportTripsRequest> CREATOR = new Creator<>()
  {
    @Override
    @Contract("_ -> new")
    public TransportTripsRequest createFromParcel(final Parcel in)
    {
      return new TransportTripsRequest(in);
    }

    @Override
    @Contract(value = "_ -> new", pure = true)
    public TransportTripsRequest[] newArray(final int size)
    {
      return new TransportTripsRequest[size];
    }
  };
  @JsonProperty("tripId")
  private final String tripId;
  @JsonProperty("language")
  private final String language;
  /**
   * Converted to and from JSON by InstantSerializer and InstantDeserializer2 instead of Jackson's
   * default Instant handling.
   */
  @JsonProperty("tripTime")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant tripTime;

  /**
   * Jackson calls this constructor with one argument per JSON property. language and tripTime stay
   * null when they are absent from the input.
   */
  @JsonCreator
  private TransportTripsRequest(
          @JsonProperty(required = true, value = "tripId") final String tripId,
          @JsonProperty("language") final String language,
          @JsonProperty("tripTime") final Instant tripTime
  )
  {
    this.tripId = tripId;
    this.language = language;
    this.tripTime = tripTime;
  }

  /**
   * Throws NullPointerException when the parcel holds a null trip identifier, which keeps tripId
   * non-null on this path. The fields are read in writeToParcel order.
   */
  private TransportTripsRequest(final Parcel in)
  {
    //noinspection ConstantConditions
    tripId = Objects.requireNonNull(in.readString());
    language = in.readString();
    tripTime = ParcelUtils.readInstant(in);
  }

  /**
   * The preferred language the response should be in.
   *
   * @return The language. (maybe <code>null</code>)
   */
  public String getLanguage()
  {
    return language;
  }

  /**
   * The time of the trip to search for.
   *
   * @return The trip time. (maybe <code>null</code>)
   */
  public Instant getTripTime()
  {
    return tripTime;
  }

  /**
   * The unique identifier of a trip.
   *
   * @return The trip identifier as String
   */
  public String getTripId()
  {
    return tripId;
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
    final TransportTripsRequest that = (TransportTripsRequest) o;
    // tripId is compared with equals directly, while the two optional fields use a null-safe
    // comparison; hashCode covers the same three fields.
    return tripId.equals(that.tripId)
           && Objects.equals(language, that.language)
           && Objects.equals(tripTime, that.tripTime);
  }

  @Override
  @Contract(pure = true)
  public int hashCode()
  {
    return Objects.hash(tripId, language, tripTime);
  }

  @Override
  public void writeToParcel(@NotNull final Parcel dest, final int flags)
  {
    dest.writeString(tripId);
    dest.writeString(language);
    // The time is written last through ParcelUtils, matching where the parcel constructor reads
    // it.
    ParcelUtils.writeInstant(dest, tripTime);
  }
}

/*
 * Holds a stop search request made of an optional coordinate to search near, a free-text query and
 * a result limit, each nullable and fixed once the object exists. Jackson fills the annotated
 * fields, while the Android parcel path writes and reads the three values in one fixed order
 * through ParcelUtils.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.place.GeoCoordinates;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * @deprecated This class is scheduled for removal.
 */
@Deprecated(forRemoval = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class StopRequest implements Parcelable
{
  /**
   * Recreates requests from a parcel through the private parcel constructor; arrays are allocated
   * empty for the framework to fill.
   */
  public static final Creator<StopRequest> CREATOR = new Creator<>()
  {
    @Override
    @Contract("_ -> new")
    public StopRequest createFromParcel(final Parcel in)
    {
      return new StopRequest(in);
    }

    @Override
    @Contract(value = "_ -> new", pure = true)
    public StopRequest[] newArray(final int size)
    {
      return new StopRequest[size];
    }
  };

  @JsonProperty("nearBy")
  private final GeoCoordinates nearBy;
  @JsonProperty("query")
  private final String query;
  @JsonProperty("limit")
  private final Integer limit;

  /**
   * Builds a request with all three fields null; Jackson then sets the annotated fields on that
   * instance.
   */
  private StopRequest()
  {
    this(null, null, null);
  }

  private StopRequest(final GeoCoordinates nearBy, final String query, final Integer limit)
  {
    this.nearBy = nearBy;
    this.query = query;
    this.limit = limit;
  }

  /**
   * Reads in the same order that writeToParcel writes: coordinates, query, then limit. Changing
   * one side without the other shifts every later value.
   */
  private StopRequest(final Parcel in)
  {
    nearBy = ParcelUtils.readNullableTypedObject(in, GeoCoordinates.CREATOR);
    query = in.readString();
    limit = ParcelUtils.readNullableInteger(in);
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
    final StopRequest that = (StopRequest) o;
    // Compares all three fields null-safely, so two requests with nulls in the same places are
    // equal; hashCode hashes the same three fields.
    return Objects.equals(nearBy, that.nearBy) && Objects.equals(query, that.query) && Objects.equals(limit,
                                                                                                      that.limit);
  }

  @Override
  @Contract(pure = true)
  public int hashCode()
  {
    return Objects.hash(nearBy, query, limit);
  }

  @Override
  public void writeToParcel(@NotNull final Parcel dest, final int flags)
  {
    ParcelUtils.writeNullableTypedObject(dest, flags, nearBy);
    dest.writeString(query);
    ParcelUtils.writeNullableInteger(dest, limit);
  }
}

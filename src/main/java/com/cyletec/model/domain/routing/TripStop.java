/*
 * Describes one stop on a trip: the stop itself, an index, planned and actual arrival and
 * departure times with their time zones and platforms, occupancy for two classes, a headsign and a
 * plan status. Jackson builds it through the annotated constructor, where stop is required and
 * null occupancies and status are replaced with fixed defaults, so those three fields are non-null
 * after JSON creation. The parcel path writes every field in one fixed order and stores zones as
 * their string ids. Equality and hashing cover every field except stopIndex.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.JsonEnumDefaultValueFinder;
import com.cyletec.Occupancy3;
import com.cyletec.ParcelUtils;
import com.cyletec.PlanStatus;
import com.cyletec.model.domain.place.Stop;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Objects;

/**
 * The class-level NON_EMPTY rule leaves null and empty values out of JSON; the three enum fields
 * override it with their own filter.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TripStop implements Parcelable
{

  public static final Creator<TripStop> CREATOR = new Creator<>()
  {
    @Override
    @Contract("_ -> new")
    public TripStop createFromParcel(final Parcel in)
    {
      return new TripStop(in);
    }

    @Override
    @Contract(value = "_ -> new", pure = true)
    public TripStop[] newArray(final int size)
    {
      return new TripStop[size];
    }
  };
  /**
   * Stored and parcelled but never compared: equals and hashCode ignore it, so stops that differ
   * only in this index are equal.
   */
  @JsonProperty("stopIndex")
  private final int stopIndex;
  @JsonProperty("stop")
  private final Stop stop;
  /**
   * Planned and actual times are kept separately, each nullable and converted by the custom
   * Instant serializer pair.
   */
  @JsonProperty("arrivalTimestampPlanned")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant arrivalTimePlanned;
  @JsonProperty("arrivalTimestampActual")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant arrivalTimeActual;
  /**
   * Zone for the arrival times, kept apart from the Instant values because an Instant holds no
   * zone of its own.
   */
  @JsonProperty("arrivalTimezone")
  private final ZoneId arrivalZone;
  @JsonProperty("arrivalPlatformPlanned")
  private final String arrivalPlatformPlanned;
  @JsonProperty("arrivalPlatformActual")
  private final String arrivalPlatformActual;
  @JsonProperty("departureTimestampPlanned")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant departureTimePlanned;
  @JsonProperty("departureTimestampActual")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant departureTimeActual;
  @JsonProperty("departureTimezone")
  private final ZoneId departureZone;
  @JsonProperty("departurePlatformPlanned")
  private final String departurePlatformPlanned;
  @JsonProperty("departurePlatformActual")
  private final String departurePlatformActual;
  /**
   * Whether this enum is written to JSON is decided by JsonEnumDefaultValueFinder rather than by
   * the class-level NON_EMPTY rule.
   */
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
  @JsonProperty("firstClassOccupancy")
  private final Occupancy3 firstClassOccupancy;
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
  @JsonProperty("secondClassOccupancy")
  private final Occupancy3 secondClassOccupancy;
  @JsonProperty("headsign")
  private final String headsign;
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
  @JsonProperty("status")
  private final PlanStatus status;

  /**
   * Jackson's creator marks stop as required. Every other property may be absent, which leaves a
   * null or, for the int stopIndex, 0.
   */
  @JsonCreator
  private TripStop(
          @JsonProperty("stopIndex") final int stopIndex,
          @JsonProperty(required = true, value = "stop") final Stop stop,
          @JsonProperty("arrivalTimestampPlanned") final Instant arrivalTimePlanned,
          @JsonProperty("arrivalTimestampActual") final Instant arrivalTimeActual,
          @JsonProperty("arrivalTimezone") final ZoneId arrivalZone,
          @JsonProperty("arrivalPlatformPlanned") final String arrivalPlatformPlanned,
          @JsonProperty("arrivalPlatformActual") final String arrivalPlatformActual,
          @JsonProperty("departureTimestampPlanned") final Instant departureTimePlanned,
          @JsonProperty("departureTimestampActual") final Instant departureTimeActual,
          @JsonProperty("departureTimezone") final ZoneId departureZone,
          @JsonProperty("departurePlatformPlanned") final String departurePlatformPlanned,
          @JsonProperty("departurePlatformActual") final String departurePlatformActual,
          @JsonProperty("firstClassOccupancy") final Occupancy3 firstClassOccupancy,
          @JsonProperty("secondClassOccupancy") final Occupancy3 secondClassOccupancy,
          @JsonProperty("headsign") final String headsign,
          @JsonProperty("status") final PlanStatus status

  )
  {
    this.stopIndex = stopIndex;
    this.stop = stop;
    this.arrivalTimePlanned = arrivalTimePlanned;
    this.arrivalTimeActual = arrivalTimeActual;
    this.arrivalZone = arrivalZone;
    this.arrivalPlatformPlanned = arrivalPlatformPlanned;
    this.arrivalPlatformActual = arrivalPlatformActual;
    this.departureTimePlanned = departureTimePlanned;
    this.departureTimeActual = departureTimeActual;
    this.departureZone = departureZone;
    this.departurePlatformPlanned = departurePlatformPlanned;
    this.departurePlatformActual = departurePlatformActual;
    // A missing first-class occupancy becomes Occupancy3.UNKNOWN, because requireNonNullElse with
    // a null first argument returns its second. For example, a JSON object without
    // firstClassOccupancy yields UNKNOWN here.
    this.firstClassOccupancy = firstClassOccupancy != null ? firstClassOccupancy : Objects.requireNonNullElse(null, Occupancy3.UNKNOWN);
    // Applies the same default for second class, so neither occupancy field is null after this
    // constructor.
    this.secondClassOccupancy = secondClassOccupancy != null ? secondClassOccupancy : Objects.requireNonNullElse(null, Occupancy3.UNKNOWN);
    this.headsign = headsign;
    // A missing status falls back to PlanStatus.UNPLANNED in the same way.
    this.status = status != null ? status : Objects.requireNonNullElse(null, PlanStatus.UNPLANNED);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Inserting or reordering a field
   * on one side only misaligns every later read.
   */
  private TripStop(final Parcel in)
  {
    stopIndex = in.readInt();
    //noinspection ConstantConditions
    stop = ParcelUtils.readTypedObject(in, Stop.CREATOR);
    arrivalTimePlanned = ParcelUtils.readInstant(in);
    arrivalTimeActual = ParcelUtils.readInstant(in);
    // A zone is rebuilt from its string id: a stop written with zone Europe/Berlin reads back as
    // ZoneId.of("Europe/Berlin"). A null string stays a null zone.
    final String arrivalZoneString = in.readString();
    arrivalZone = arrivalZoneString == null ? null : ZoneId.of(arrivalZoneString);
    arrivalPlatformPlanned = in.readString();
    arrivalPlatformActual = in.readString();
    departureTimePlanned = ParcelUtils.readInstant(in);
    departureTimeActual = ParcelUtils.readInstant(in);
    // Applies the same null-aware conversion to the departure zone, with the condition written the
    // other way round.
    final String departureZoneString = in.readString();
    departureZone = departureZoneString != null ? ZoneId.of(departureZoneString) : null;
    departurePlatformPlanned = in.readString();
    departurePlatformActual = in.readString();
    //noinspection ConstantConditions
    firstClassOccupancy = ParcelUtils.readEnum(in, Occupancy3.class);
    //noinspection ConstantConditions
    secondClassOccupancy = ParcelUtils.readEnum(in, Occupancy3.class);
    headsign = in.readString();
    //noinspection ConstantConditions
    status = ParcelUtils.readEnum(in, PlanStatus.class);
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
    final TripStop tripStop = (TripStop) o;
    // stop is dereferenced directly because the creator requires it. The nullable fields use a
    // null-safe comparison and the enums use identity.
    return stop.equals(tripStop.stop)
           && Objects.equals(arrivalTimePlanned, tripStop.arrivalTimePlanned)
           && Objects.equals(arrivalTimeActual, tripStop.arrivalTimeActual)
           && Objects.equals(arrivalZone, tripStop.arrivalZone)
           && Objects.equals(arrivalPlatformPlanned, tripStop.arrivalPlatformPlanned)
           && Objects.equals(arrivalPlatformActual, tripStop.arrivalPlatformActual)
           && Objects.equals(departureTimePlanned, tripStop.departureTimePlanned)
           && Objects.equals(departureTimeActual, tripStop.departureTimeActual)
           && Objects.equals(departureZone, tripStop.departureZone)
           && Objects.equals(departurePlatformPlanned, tripStop.departurePlatformPlanned)
           && Objects.equals(departurePlatformActual, tripStop.departurePlatformActual)
           && (firstClassOccupancy == tripStop.firstClassOccupancy)
           && (secondClassOccupancy == tripStop.secondClassOccupancy)
           && Objects.equals(headsign, tripStop.headsign)
           && (status == tripStop.status);
  }

  @Override
  @Contract(pure = true)
  public int hashCode()
  {
    // Hashes the same fields that equals compares and leaves out stopIndex, so equal stops always
    // share a hash.
    return Objects.hash(stop,
                        arrivalTimePlanned,
                        arrivalTimeActual,
                        arrivalZone,
                        arrivalPlatformPlanned,
                        arrivalPlatformActual,
                        departureTimePlanned,
                        departureTimeActual,
                        departureZone,
                        departurePlatformPlanned,
                        departurePlatformActual,
                        firstClassOccupancy,
                        secondClassOccupancy,
                        headsign,
                        status);
  }

  @Override
  public void writeToParcel(@NotNull final Parcel dest, final int flags)
  {
    // Write order: index, stop, arrival times, arrival zone id, arrival platforms, then the
    // departure group in the same shape, the two occupancies, headsign and status.
    dest.writeInt(stopIndex);
    ParcelUtils.writeTypedObject(dest, flags, stop);
    ParcelUtils.writeInstant(dest, arrivalTimePlanned);
    ParcelUtils.writeInstant(dest, arrivalTimeActual);
    // Zones are written as their id string, or null when absent, because the parcel stores text
    // for them.
    dest.writeString(arrivalZone == null ? null : arrivalZone.getId());
    dest.writeString(arrivalPlatformPlanned);
    dest.writeString(arrivalPlatformActual);
    ParcelUtils.writeInstant(dest, departureTimePlanned);
    ParcelUtils.writeInstant(dest, departureTimeActual);
    dest.writeString(departureZone != null ? departureZone.getId() : null);
    dest.writeString(departurePlatformPlanned);
    dest.writeString(departurePlatformActual);
    // Enums go through ParcelUtils and are read back in the same order with readEnum.
    ParcelUtils.writeEnum(dest, firstClassOccupancy);
    ParcelUtils.writeEnum(dest, secondClassOccupancy);
    dest.writeString(headsign);
    ParcelUtils.writeEnum(dest, status);
  }

}

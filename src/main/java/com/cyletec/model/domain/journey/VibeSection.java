/*
 * Models one leg of a journey from a departure point of interest to an arrival one, with planned
 * and actual times, a time zone and planned and actual platforms for each end. Jackson builds it
 * through the annotated constructor, which rejects JSON that lacks either point or either planned
 * timestamp, while the other eight fields may be null. The Parcel constructor reads the twelve
 * fields in exactly the order writeToParcel writes them, with non-null readers for the required
 * fields and nullable readers for the rest, and zones travel as their id strings. Equality and
 * hash code cover all twelve fields.
 */
package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Objects;

/**
 * Representation of the segment to traverse between a departure and an arrival {@link Poi}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class VibeSection implements Parcelable {

  /**
   * POI of departure.
   */
  @JsonProperty("departurePoi")
  private final Poi departurePoi;

  /**
   * Planned timestamp of departure.
   */
  @JsonProperty("departureTimestampPlanned")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant departureTimestampPlanned;

  /**
   * Actual timestamp of departure [Nullable].
   */
  @JsonProperty("departureTimestampActual")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant departureTimestampActual;

  /**
   * Time zone of departure [Nullable].
   */
  @JsonProperty("departureTimezone")
  private final ZoneId departureTimezone;

  /**
   * Planned platform of departure [Nullable].
   */
  @JsonProperty("departurePlatformPlanned")
  private final String departurePlatformPlanned;

  /**
   * Actual platform of departure [Nullable].
   */
  @JsonProperty("departurePlatformActual")
  private final String departurePlatformActual;

  /**
   * Poi of arrival.
   */
  @JsonProperty("arrivalPoi")
  private final Poi arrivalPoi;

  /**
   * Planned timestamp of arrival.
   */
  @JsonProperty("arrivalTimestampPlanned")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant arrivalTimestampPlanned;

  /**
   * Actual timestamp of arrival [Nullable].
   */
  @JsonProperty("arrivalTimestampActual")
  @JsonDeserialize(using = InstantDeserializer2.class)
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant arrivalTimestampActual;

  /**
   * Time zone of arrival [Nullable].
   */
  @JsonProperty("arrivalTimezone")
  private final ZoneId arrivalTimezone;

  /**
   * Planned platform of arrival [Nullable].
   */
  @JsonProperty("arrivalPlatformPlanned")
  private final String arrivalPlatformPlanned;

  /**
   * Actual platform of arrival [Nullable].
   */
  @JsonProperty("arrivalPlatformActual")
  private final String arrivalPlatformActual;

  /**
   * Private constructor used by Jackson.
   */
  @JsonCreator
  private VibeSection(
      @JsonProperty(value = "departurePoi", required = true) final Poi departurePoi,
      @JsonProperty(value = "departureTimestampPlanned", required = true) final Instant departureTimestampPlanned,
      @JsonProperty(value = "departureTimestampActual") final Instant departureTimestampActual,
      @JsonProperty(value = "departureTimezone") final ZoneId departureTimezone,
      @JsonProperty(value = "departurePlatformPlanned") final String departurePlatformPlanned,
      @JsonProperty(value = "departurePlatformActual") final String departurePlatformActual,
      @JsonProperty(value = "arrivalPoi", required = true) final Poi arrivalPoi,
      @JsonProperty(value = "arrivalTimestampPlanned", required = true) final Instant arrivalTimestampPlanned,
      @JsonProperty(value = "arrivalTimestampActual") final Instant arrivalTimestampActual,
      @JsonProperty(value = "arrivalTimezone") final ZoneId arrivalTimezone,
      @JsonProperty(value = "arrivalPlatformPlanned") final String arrivalPlatformPlanned,
      @JsonProperty(value = "arrivalPlatformActual") final String arrivalPlatformActual
  ) {

    // The constructor performs no checks of its own; the only non-null guarantees on the JSON path
    // come from Jackson's required flags on the two points and the two planned timestamps.
    this.departurePoi = departurePoi;
    this.departureTimestampPlanned = departureTimestampPlanned;
    this.departureTimestampActual = departureTimestampActual;
    this.departureTimezone = departureTimezone;
    this.departurePlatformPlanned = departurePlatformPlanned;
    this.departurePlatformActual = departurePlatformActual;
    this.arrivalPoi = arrivalPoi;
    this.arrivalTimestampPlanned = arrivalTimestampPlanned;
    this.arrivalTimestampActual = arrivalTimestampActual;
    this.arrivalTimezone = arrivalTimezone;
    this.arrivalPlatformPlanned = arrivalPlatformPlanned;
    this.arrivalPlatformActual = arrivalPlatformActual;
  }

  /**
   * The flags argument is ignored; the work is done by the private Parcel constructor.
   */
  public VibeSection(final Parcel aInParcel, final int aFlags) {
    this(aInParcel);
  }

  private VibeSection(final Parcel aInParcel) {
    super();

    // requireNonNull makes a parcel without a departure point fail while it is being read, instead
    // of later in equals, which calls departurePoi.equals directly.
    this.departurePoi = Objects
        .requireNonNull(ParcelUtils.readParcelable(aInParcel, Poi.class));
    // The planned time uses the non-null reader and the actual time uses the nullable one; each
    // must pair with writeInstant or writeNullableInstant at the same position in writeToParcel.
    this.departureTimestampPlanned = ParcelUtils.readInstant(aInParcel);
    this.departureTimestampActual = ParcelUtils.readNullableInstant(aInParcel);

    // A zone arrives as its id string and a null string means no zone, so "UTC" becomes
    // ZoneId.of("UTC"); ZoneId.of throws if the id is not a valid zone id.
    String departureTimezoneId = aInParcel.readString();
    this.departureTimezone =
        (null == departureTimezoneId) ? null : ZoneId.of(departureTimezoneId);

    // Platforms are plain strings and may be null, read in planned-then-actual order.
    this.departurePlatformPlanned = aInParcel.readString();
    this.departurePlatformActual = aInParcel.readString();
    // The arrival point gets the same fail-early non-null check as the departure point.
    this.arrivalPoi = Objects
        .requireNonNull(ParcelUtils.readParcelable(aInParcel, Poi.class));
    this.arrivalTimestampPlanned = ParcelUtils.readInstant(aInParcel);
    this.arrivalTimestampActual = ParcelUtils.readNullableInstant(aInParcel);

    String arrivalTimezoneId = aInParcel.readString();
    // Uses the same null-to-null mapping as the departure zone, with the condition written the
    // other way round.
    this.arrivalTimezone =
        (null != arrivalTimezoneId) ? ZoneId.of(arrivalTimezoneId) : null;

    this.arrivalPlatformPlanned = aInParcel.readString();
    this.arrivalPlatformActual = aInParcel.readString();
  }

  public Poi getArrivalPoi() {
    return this.arrivalPoi;
  }

  public Poi getDeparturePoi() {
    return this.departurePoi;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(final Object aOther) {
    if (this == aOther) {
      return true;
    }
    if (!(aOther instanceof VibeSection)) {
      return false;
    }
    final VibeSection that = (VibeSection) aOther;
    // The two planned timestamps and the two points are dereferenced directly because Jackson
    // requires them and the Parcel constructor checks the points; the other eight fields use
    // null-safe Objects.equals.
    return this.departureTimestampPlanned.equals(that.departureTimestampPlanned)
        && this.arrivalTimestampPlanned.equals(that.arrivalTimestampPlanned)
        && this.departurePoi.equals(that.departurePoi)
        && Objects.equals(this.departureTimestampActual, that.departureTimestampActual)
        && Objects.equals(this.departureTimezone, that.departureTimezone)
        && Objects.equals(this.departurePlatformPlanned, that.departurePlatformPlanned)
        && Objects.equals(this.departurePlatformActual, that.departurePlatformActual)
        && this.arrivalPoi.equals(that.arrivalPoi)
        && Objects.equals(this.arrivalTimestampActual, that.arrivalTimestampActual)
        && Objects.equals(this.arrivalTimezone, that.arrivalTimezone)
        && Objects.equals(this.arrivalPlatformPlanned, that.arrivalPlatformPlanned)
        && Objects.equals(this.arrivalPlatformActual, that.arrivalPlatformActual);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, so equal sections produce equal hash
    // codes.
    return Objects.hash(this.departurePoi,
        this.departureTimestampPlanned,
        this.departureTimestampActual,
        this.departureTimezone,
        this.departurePlatformPlanned, this.departurePlatformActual,
        this.arrivalPoi,
        this.arrivalTimestampPlanned, this.arrivalTimestampActual,
        this.arrivalTimezone,
        this.arrivalPlatformPlanned,
        this.arrivalPlatformActual);
  }

  @Override
  public void writeToParcel(final Parcel aDest, final int aFlags) {
    // The write order must match the Parcel constructor field for field, departure block first,
    // then arrival block.
    ParcelUtils.writeParcelable(aDest, aFlags, this.departurePoi);
    ParcelUtils.writeInstant(aDest, this.departureTimestampPlanned);
    ParcelUtils.writeNullableInstant(aDest, this.departureTimestampActual);
    // Writes the zone id, so ZoneId.of("UTC") is sent as "UTC", or null when no zone is set; the
    // reader turns it back with ZoneId.of.
    aDest.writeString(
        (null == this.departureTimezone) ? null : this.departureTimezone.getId());
    aDest.writeString(this.departurePlatformPlanned);
    aDest.writeString(this.departurePlatformActual);
    // The arrival point is written with the same non-null writer as the departure point, matching
    // readParcelable on the reading side.
    ParcelUtils.writeParcelable(aDest, aFlags, this.arrivalPoi);
    ParcelUtils.writeInstant(aDest, this.arrivalTimestampPlanned);
    ParcelUtils.writeNullableInstant(aDest, this.arrivalTimestampActual);
    // Same id-or-null encoding as the departure zone, read back by the arrival branch of the
    // Parcel constructor.
    aDest.writeString(
        (null != this.arrivalTimezone) ? this.arrivalTimezone.getId() : null);
    aDest.writeString(this.arrivalPlatformPlanned);
    aDest.writeString(this.arrivalPlatformActual);
  }

  /**
   * Android uses this creator to rebuild sections and arrays of sections from a Parcel;
   * createFromParcel calls the private constructor, which reads in writeToParcel order.
   */
  public static final Parcelable.Creator<VibeSection> CREATOR =
      new Parcelable.Creator<>() {
        @Override
        public VibeSection createFromParcel(final Parcel aSource) {
          return new VibeSection(aSource);
        }

        @Override
        public VibeSection[] newArray(final int aSize) {
          return new VibeSection[aSize];
        }
      };
}

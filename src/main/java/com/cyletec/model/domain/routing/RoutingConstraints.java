/*
 * Describes one planned journey segment as a pair of endpoint ids with planned departure and
 * arrival instants, and carries it both as JSON through Jackson and across Android parcels. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * change together. Equality and hashing cover all four fields, so a set of these keeps only one of
 * any equal segments.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Objects;

/**
 * Holds the constraints of a planned journey segment used in a routing request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class RoutingConstraints implements Parcelable {

  @JsonProperty(value = "fromId")
  private final String fromId;

  @JsonProperty(value = "toId")
  private final String toId;

  @JsonProperty(value = "departureTimestampPlanned")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant departureTimestampPlanned;

  @JsonProperty(value = "arrivalTimestampPlanned")
  @JsonSerialize(using = InstantSerializer.class)
  @JsonDeserialize(using = InstantDeserializer2.class)
  private final Instant arrivalTimestampPlanned;

  /**
   * Reads back what writeToParcel wrote, in the same order. If either id reads back as null,
   * requireNonNull throws, so an instance only survives a parcel round trip if both ids are
   * non-null.
   */
  private RoutingConstraints(Parcel source) {
    fromId = Objects.requireNonNull(source.readString());
    toId = Objects.requireNonNull(source.readString());
    departureTimestampPlanned = ParcelUtils.readInstant(source);
    arrivalTimestampPlanned = ParcelUtils.readInstant(source);
  }

  private RoutingConstraints(
      String fromId,
      String toId,
      Instant departureTimestampPlanned,
      Instant arrivalTimestampPlanned) {
    this.fromId = fromId;
    this.toId = toId;
    this.departureTimestampPlanned = departureTimestampPlanned;
    this.arrivalTimestampPlanned = arrivalTimestampPlanned;
  }

  /**
   * Creates a new empty routing constraints instance.
   */
  private RoutingConstraints() {
    // Starts with empty ids and both timestamps at Instant.EPOCH. Under the class-level
    // NON_DEFAULT rule, Jackson compares each property to an instance built this way, so
    // properties still holding these values are left out when serializing.
    this("", "", Instant.EPOCH, Instant.EPOCH);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    var that = (RoutingConstraints) o;
    // Ids are compared with equals directly, so both must be non-null. The timestamps go through
    // Objects.equals and may be null.
    return fromId.equals(that.fromId)
        && toId.equals(that.toId)
        && Objects.equals(departureTimestampPlanned, that.departureTimestampPlanned)
        && Objects.equals(arrivalTimestampPlanned, that.arrivalTimestampPlanned);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, which keeps the two consistent.
    return Objects.hash(fromId, toId, departureTimestampPlanned, arrivalTimestampPlanned);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(fromId);
    dest.writeString(toId);
    ParcelUtils.writeInstant(dest, departureTimestampPlanned);
    ParcelUtils.writeInstant(dest, arrivalTimestampPlanned);
  }

  public static final Creator<RoutingConstraints> CREATOR = new Creator<RoutingConstraints>() {
    @Override
    public RoutingConstraints createFromParcel(Parcel source) {
      return new RoutingConstraints(source);
    }

    @Override
    public RoutingConstraints[] newArray(int size) {
      return new RoutingConstraints[size];
    }
  };
}

/*
 * Beacon waypoint for a check-out style visit that also records why the waypoint was created and a
 * calculated creation time. The Builder adds these to the inherited BeaconWaypoint.Builder fields
 * and validates them in build. build returns null instead of an event when the type or timestamps
 * are unusable.
 */
package com.cyletec.internal;

import com.cyletec.BeaconSighting;
import com.cyletec.DeactivationReason;
import com.cyletec.InstantSerializer;
import com.cyletec.GeoFix;
import com.cyletec.Logger2;
import com.cyletec.EventType;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"MissingJavadoc", "unused"})
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class VisitEvent extends BeaconWaypoint
{
  @JsonProperty("waypointCreationReason")
  private final DeactivationReason waypointCreationReason;
  @JsonProperty("calculatedCreationTimestamp")
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant calculatedCreationTimestamp;

  @SuppressWarnings("UnusedReturnValue")
  public static class Builder extends com.cyletec.internal.BeaconWaypoint.Builder<Builder>
  {
    private final EventType visitType;
    /**
     * A reason left unset serialises as absent, since UNKNOWN equals the default.
     */
    private DeactivationReason reason = DeactivationReason.UNKNOWN;
    /**
     * One millisecond before the epoch marks a timestamp as not provided; build rejects it.
     */
    private Instant creationTimestamp = Instant.EPOCH.minusMillis(1);
    private Instant calculatedTimestamp = Instant.EPOCH.minusMillis(1);

    public Builder(EventType visitType)
    {
      this.visitType = visitType;
    }

    @Override
    public Builder self()
    {
      return this;
    }

    public Builder withReason(DeactivationReason reason)
    {
      this.reason = reason;
      return this;
    }

    public Builder withTimestamps(Instant creationTimestamp, Instant calculatedTimestamp)
    {
      this.creationTimestamp = creationTimestamp;
      this.calculatedTimestamp = calculatedTimestamp;
      return this;
    }

    /**
     * Only CHECK_OUT and BE_OUT pass; any other type logs a message and yields null. Both
     * timestamps must be at or after the epoch. Without withTimestamps they stay at epoch minus 1
     * ms and build returns null, while Instant.EPOCH itself is accepted. Callers must handle the
     * null result.
     */
    public VisitEvent build()
    {
      if(visitType != EventType.CHECK_OUT && visitType != EventType.BE_OUT)
      {
        Logger2.i("Only CHECK_OUT type is supported");
      }
      else
      {
        Objects.toString(visitType);
        if(!creationTimestamp.isBefore(Instant.EPOCH)
                && !calculatedTimestamp.isBefore(Instant.EPOCH))
        {
          return new VisitEvent(
                  visitType,
                  reason,
                  creationTimestamp,
                  calculatedTimestamp,
                  primaryLocation,
                  secondaryLocation,
                  poi,
                  beacons,
                  attributes);
        }
        Logger2.i("Creation time must be provided");
      }
      return null;
    }
  }

  // Defaults used as the NON_DEFAULT baseline: a reason of UNKNOWN or an epoch calculated
  // timestamp is omitted from JSON.
  private VisitEvent()
  {
    this(EventType.CHECK_OUT, DeactivationReason.UNKNOWN, Instant.EPOCH, Instant.EPOCH, null, null,
            null, null, null);
  }

  private VisitEvent(
          EventType visitType,
          DeactivationReason reason,
          Instant creationTimestamp,
          Instant calculatedTimestamp,
          GeoFix primaryLocation,
          GeoFix secondaryLocation,
          Poi poi,
          List<BeaconSighting> beacons,
          Map<String, String> attributes)
  {
    super(visitType, creationTimestamp, primaryLocation, secondaryLocation, poi, beacons,
            attributes);
    this.waypointCreationReason = reason;
    this.calculatedCreationTimestamp = calculatedTimestamp;
  }
}

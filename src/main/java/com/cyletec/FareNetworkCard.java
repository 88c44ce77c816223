package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for the stored fare network travel card row (columns _id, mobserv_id, traveler_id, code,
 * name, zalririx_id, all_zones, travel_class, zones), written from its readers and writers.
 */
public final class FareNetworkCard {
  public final Long id;
  public final String mobservId;
  public final Long travelerId;
  public final int code;
  public final String name;
  public final String zalririxId;
  public final boolean allZones;
  public final String travelClass;
  public final Set zones;

  public FareNetworkCard(
      Long id,
      String mobservId,
      Long travelerId,
      int code,
      String name,
      String zalririxId,
      boolean allZones,
      String travelClass,
      Set zones) {
    this.id = id;
    this.mobservId = mobservId;
    this.travelerId = travelerId;
    this.code = code;
    this.name = name;
    this.zalririxId = zalririxId;
    this.allZones = allZones;
    this.travelClass = travelClass;
    this.zones = zones;
  }

  /** travel_class holds the TravelClass constant's name, as the writer stores it. */
  public FareNetworkTravelCardModel toModel() {
    return new FareNetworkTravelCardModel(
        this.id,
        this.mobservId,
        this.code,
        this.name,
        this.zalririxId,
        this.allZones,
        TravelClass.valueOf(this.travelClass),
        this.zones);
  }

  public FareNetworkTravelCardModel toFareNetworkModel() {
    return toModel();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FareNetworkCard)) return false;
    FareNetworkCard that = (FareNetworkCard) o;
    return code == that.code
        && allZones == that.allZones
        && Objects.equals(id, that.id)
        && Objects.equals(mobservId, that.mobservId)
        && Objects.equals(travelerId, that.travelerId)
        && Objects.equals(name, that.name)
        && Objects.equals(zalririxId, that.zalririxId)
        && Objects.equals(travelClass, that.travelClass)
        && Objects.equals(zones, that.zones);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, mobservId, travelerId, code, name, zalririxId, allZones, travelClass, zones);
  }
}

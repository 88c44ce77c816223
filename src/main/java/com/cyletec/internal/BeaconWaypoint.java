/*
 * Builds a timeline Waypoint that also carries beacon sightings, unpacking an optional device
 * location fix and an optional POI location fix into Waypoint's separate position, accuracy, name
 * and time arguments. An absent fix passes null for each of its parts, and of the POI fix only
 * position, accuracy and time are passed. Concrete subclasses pair it with the self-typed Builder,
 * whose collection setters store unmodifiable copies, or null for empty input.
 */
package com.cyletec.internal;

import com.cyletec.BeaconSighting;
import com.cyletec.CollectionUtils2;
import com.cyletec.EventType;
import com.cyletec.GeoFix;
import com.cyletec.Utils;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.timeline.Waypoint;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * NON_EMPTY leaves an empty beacons list out of the JSON, which covers the empty list the
 * constructor creates for null input.
 */
@SuppressWarnings("unused")
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public abstract class BeaconWaypoint extends Waypoint {
  @JsonProperty("beacons")
  List<BeaconSighting> beacons;

  public BeaconWaypoint(
      EventType eventType,
      Instant timestamp,
      GeoFix locationFix,
      GeoFix poiLocationFix,
      Poi poi,
      List<BeaconSighting> beacons,
      Map<String, String> eventAttributes) {
    // The id argument is always the empty string, and the zone is the JVM default at construction
    // time.
    super(
        "",
        eventType,
        timestamp,
        ZoneId.systemDefault(),
        null,
        locationFix == null ? null : locationFix.getPosition(),
        locationFix == null ? null : locationFix.getAccuracy(),
        locationFix == null ? null : locationFix.getName(),
        locationFix == null ? null : locationFix.getTime(),
        poiLocationFix == null ? null : poiLocationFix.getPosition(),
        poiLocationFix == null ? null : poiLocationFix.getAccuracy(),
        poiLocationFix == null ? null : poiLocationFix.getTime(),
        poi,
        null,
        null,
        null,
        eventAttributes);
    // beacons is never null after construction, and a new list is made so later changes to the
    // caller's list do not reach this waypoint.
    this.beacons = new ArrayList<>();
    if (beacons != null) {
      this.beacons.addAll(beacons);
    }
  }

  public abstract static class Builder<T extends Builder<T>> {
    protected GeoFix primaryLocation;
    protected GeoFix secondaryLocation;
    protected Poi poi;
    protected List<BeaconSighting> beacons;
    protected Map<String, String> attributes;

    public abstract T self();

    public T setPrimaryLocation(GeoFix primaryLocation) {
      this.primaryLocation = primaryLocation;
      return self();
    }

    public T setPoi(Poi poi, GeoFix secondaryLocation) {
      this.poi = poi;
      this.secondaryLocation = secondaryLocation;
      return self();
    }

    public T setBeacons(List<BeaconSighting> beacons) {
      List<BeaconSighting> copy;
      if (CollectionUtils2.hasItems(beacons)) {
        List<BeaconSighting> items = new ArrayList<>(beacons.size());
        Iterator<BeaconSighting> iterator = beacons.iterator();
        while (iterator.hasNext()) {
          Utils.addNext(iterator, items);
        }
        copy = Collections.unmodifiableList(items);
      } else {
        copy = null;
      }
      this.beacons = copy;
      return self();
    }

    public T setAttributes(Map<String, String> attributes) {
      Map<String, String> copy;
      // A null key or value throws NullPointerException partway through. The field is assigned
      // only after the loop, so in that case the builder keeps its previous attributes.
      if (CollectionUtils2.hasEntries(attributes)) {
        Map<String, String> entries = new HashMap<>(attributes.size());
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
          String key = entry.getKey();
          Objects.requireNonNull(key);
          String value = entry.getValue();
          Objects.requireNonNull(value);
          entries.put(key, value);
        }
        copy = Collections.unmodifiableMap(entries);
      } else {
        copy = null;
      }
      this.attributes = copy;
      return self();
    }
  }
}

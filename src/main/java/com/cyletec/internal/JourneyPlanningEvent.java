/*
 * Records a planned journey as a tracking event of type JOURNEY_PLANNING. It holds the departure
 * and arrival ends of the trip as matching sets of location, name, source name, source id, place
 * type and time. It can be built from explicit values or copied field by field from a TripLeg, and
 * Jackson writes each stored field under the property name in its annotation.
 */
package com.cyletec.internal;

import com.cyletec.PlaceType2;
import com.cyletec.TripLeg;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

/**
 * Tracking event for a planned journey.
 */

public class JourneyPlanningEvent extends TrackingEvent {

  public JourneyPlanningEvent(String comment, GeoPosition departureLocation, String departureName,
                              String departureSourceName, String departureSourceId,
                              PlaceType2 departureType, Instant departureTime,
                              GeoPosition arrivalLocation, String arrivalName,
                              String arrivalSourceName, String arrivalSourceId,
                              PlaceType2 arrivalType, Instant arrivalTime) {
    // The event type is fixed here, so callers supply only the comment and the two trip ends.
    super(EventType.JOURNEY_PLANNING, comment);
    this.departureLocation = departureLocation;
    this.departureName = departureName;
    this.departureSourceName = departureSourceName;
    this.departureSourceId = departureSourceId;
    this.departureType = departureType;
    this.departureTime = departureTime;
    this.arrivalLocation = arrivalLocation;
    this.arrivalName = arrivalName;
    this.arrivalSourceName = arrivalSourceName;
    this.arrivalSourceId = arrivalSourceId;
    this.arrivalType = arrivalType;
    this.arrivalTime = arrivalTime;
  }

  /**
   * Copies every getter result as is, including the comment, so a null tripLeg throws
   * NullPointerException before any field is set.
   */
  public JourneyPlanningEvent(TripLeg tripLeg) {
    this(tripLeg.getComment(), tripLeg.getDepartureLocation(), tripLeg.getDepartureName(),
        tripLeg.getDepartureSourceName(), tripLeg.getDepartureSourceId(),
        tripLeg.getDepartureType(), tripLeg.getDepartureTime(), tripLeg.getArrivalLocation(),
        tripLeg.getArrivalName(), tripLeg.getArrivalSourceName(), tripLeg.getArrivalSourceId(),
        tripLeg.getArrivalType(), tripLeg.getArrivalTime());
  }

  /**
   * No-argument constructor, reachable only through reflection such as Jackson's; both locations
   * start as GeoPosition.EMPTY rather than null, while every other value, including the comment,
   * starts null.
   */
  private JourneyPlanningEvent() {
    this(null, GeoPosition.EMPTY, null, null, null, null, null, GeoPosition.EMPTY, null, null, null, null, null);
  }
  @JsonProperty("departureLocation")
  private final GeoPosition departureLocation;
  @JsonProperty("departureName")
  private final String departureName;
  @JsonProperty("departureSourceName")
  private final String departureSourceName;
  @JsonProperty("departureSourceId")
  private final String departureSourceId;
  @JsonProperty("departureType")
  private final PlaceType2 departureType;
  @JsonProperty("departureTime")
  private final Instant departureTime;
  @JsonProperty("arrivalLocation")
  private final GeoPosition arrivalLocation;
  @JsonProperty("arrivalName")
  private final String arrivalName;
  @JsonProperty("arrivalSourceName")
  private final String arrivalSourceName;
  @JsonProperty("arrivalSourceId")
  private final String arrivalSourceId;
  @JsonProperty("arrivalType")
  private final PlaceType2 arrivalType;
  @JsonProperty("arrivalTime")
  private final Instant arrivalTime;
}

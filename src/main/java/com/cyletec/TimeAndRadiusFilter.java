/*
 * JSON-mapped filter with an optional time window and an optional radius, where an absent part
 * matches everything. Unknown JSON properties are ignored.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeAndRadiusFilter {

  /**
   * Has neither bound, so both of its checks return true for any input.
   */
  public static final TimeAndRadiusFilter EMPTY = new TimeAndRadiusFilter();

  @JsonProperty("withinTimeRange")
  private final TimeWindow timeRange;
  @JsonProperty("withinRadius")
  private final GeoRadius radius;

  private TimeAndRadiusFilter() {
    this(null, null);
  }

  public TimeAndRadiusFilter(TimeWindow timeRange, GeoRadius radius) {
    this.timeRange = timeRange;
    this.radius = radius;
  }


  public GeoRadius getRadius() {
    return radius;
  }

  public boolean isWithinRadius(GeoPosition geoPosition) {
    // A null position also passes, so only a known position outside a set radius fails.
    return radius == null || geoPosition == null  || radius.contains(geoPosition);
  }

  public boolean isWithinTimeRange(Instant instant) {
    // When a window is set, the instant is passed to TimeWindow.contains as is, null included.
    return timeRange == null || timeRange.contains(instant);
  }

  public TimeWindow getTimeRange() {
    return timeRange;
  }
}

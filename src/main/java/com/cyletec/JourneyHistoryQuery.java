/*
 * Immutable query for journey history that Jackson serializes under the listed JSON names. Callers
 * supply a time window, a limit, whether to include incorrect entries and optional filters for
 * activity types and waypoint types. A shorter public constructor fixes the detail level at MEDIUM
 * and leaves confidences to their default. Every collection argument is copied into a fresh
 * HashSet, so later changes to the caller's collection do not reach the query and duplicates
 * collapse.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * NON_DEFAULT makes Jackson omit properties holding default values; for this class those come from
 * the private no-arg constructor: MEDIUM, limit 0, includeIncorrect true, only CERTAIN confidence
 * and empty type sets.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class JourneyHistoryQuery {
   @JsonProperty("detailLevel")
   private final DetailLevel detailLevel;
   @JsonSerialize(
      using = EnumCollectionSerializer.class
   )
   @JsonProperty("journeyConfidences")
   private final Set<Likelihood> journeyConfidences;
   @JsonProperty("limit")
   private final int limit;
   @JsonProperty("includeIncorrect")
   private final boolean includeIncorrect;
   @JsonSerialize(
      using = r9c.class
   )
   @JsonProperty("sinceTimestamp")
   private final Instant sinceTimestamp;
   @JsonSerialize(
      using = r9c.class
   )
   @JsonProperty("beforeTimestamp")
   private final Instant beforeTimestamp;
   @JsonSerialize(
      using = EnumCollectionSerializer.class
   )
   @JsonProperty("userActivityTypes")
   private final Set<RouteStopType> userActivityTypes;
   @JsonSerialize(
      using = EnumCollectionSerializer.class
   )
   @JsonProperty("waypointTypes")
   private final Set<CheckInReason> waypointTypes;

   public JourneyHistoryQuery(Instant sinceTimestamp, Instant beforeTimestamp, int limit, boolean includeIncorrect, Collection<RouteStopType> userActivityTypes, Collection<CheckInReason> waypointTypes) {
      // Passing null confidences selects the CERTAIN-only default of the full constructor.
      this(sinceTimestamp, beforeTimestamp, DetailLevel.MEDIUM, limit, includeIncorrect, (Collection)null, userActivityTypes, waypointTypes);
   }

   private JourneyHistoryQuery() {
      this((Instant)null, (Instant)null, DetailLevel.MEDIUM, 0, true, (Collection)null, (Collection)null, (Collection)null);
   }

   public JourneyHistoryQuery(Instant sinceTimestamp, Instant beforeTimestamp, DetailLevel detailLevel, int limit, boolean includeIncorrect, Collection<Likelihood> journeyConfidences, Collection<RouteStopType> userActivityTypes, Collection<CheckInReason> waypointTypes) {
      this.journeyConfidences = new HashSet<>();
      this.userActivityTypes = new HashSet<>();
      this.waypointTypes = new HashSet<>();
      this.sinceTimestamp = sinceTimestamp;
      this.beforeTimestamp = beforeTimestamp;
      this.detailLevel = detailLevel;
      this.limit = limit;
      this.includeIncorrect = includeIncorrect;
      // without explicit confidences only certain journeys are requested
      if (journeyConfidences == null) {
         this.journeyConfidences.add(Likelihood.CERTAIN);
      } else {
         // A non-null but empty collection is copied as is, giving no confidences rather than
         // CERTAIN.
         this.journeyConfidences.addAll(journeyConfidences);
      }

      // Null type filters leave their sets empty.
      if (userActivityTypes != null) {
         this.userActivityTypes.addAll(userActivityTypes);
      }

      if (waypointTypes != null) {
         this.waypointTypes.addAll(waypointTypes);
      }

   }
}

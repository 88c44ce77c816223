/*
 * Estimates, for each leg of a journey, where the latest location fix lies along that leg, how far
 * it is from the route, how close the current time is to the leg, and whether the leg runs on
 * time. estimate derives a bearing and an accuracy flag once, then builds one ChargeItem per leg.
 * Route matches go through a PlaceCache keyed by leg id, whose anchor position is replaced only
 * after a move of 25 m or more. previousLocation, matchers, journey and settings come from the
 * base class.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.place.GeoPosition;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class JourneyLegEstimator extends JourneyEstimatorBase {
    /**
     * Holds the anchor position of the last query and the route matches stored per leg id.
     */
    private final PlaceCache positionCache = new PlaceCache();

    public JourneyLegEstimator(final VibeJourney journey, final EstimatorSettings clock,
            final Map<String, RouteProximityMatcher> states) {
        super(journey, clock, states);
    }

    @Override
    public List<ChargeItem> estimate(final Location lastLocation, final LocalDateTime now) {
        // heading is the bearing reported with the fix, or null. The derived bearing below only
        // replaces a null heading: a 60 m move with accuracies of 10 m and 20 m gives 60 - 30 = 30
        // > 25, so previousLocation.bearingTo is used, while a 50 m move gives 20 and the bearing
        // stays null.
        final Float heading;
        if (lastLocation.hasBearing()) {
            heading = lastLocation.getBearing();
        } else {
            heading = null;
        }
        // without a reported bearing, use the one from the previous fix once the move clearly exceeds both accuracies
        final Float bearing = heading == null && this.previousLocation != null
                && LocationUtils.distanceMeters(this.previousLocation, lastLocation)
                - (this.previousLocation.getAccuracy() + lastLocation
                .getAccuracy()) > 25.0 ? Float.valueOf(this.previousLocation.bearingTo(lastLocation)) : heading;
        // A fix without an accuracy never counts as good enough, and one exactly at the threshold
        // does.
        final boolean isGoodEnoughPosition =
                lastLocation.hasAccuracy()
                        && lastLocation.getAccuracy() <= settings.getAccuracyThreshold();
        // Builds one prediction per leg, in the order getLegs returns them, and every leg shares
        // the same bearing and accuracy flag.
        return this.journey.getLegs().stream()
                .map((final VibeLeg leg) -> buildPrediction(isGoodEnoughPosition, now, lastLocation, bearing,
                        leg))
                .collect(Collectors.toList());
    }

    /**
     * A leg without a matcher still gets an entry, with position and progress 0, ON_TIME and
     * distance Double.MAX_VALUE, so the result always holds one item per leg.
     */
    private ChargeItem buildPrediction(final boolean isGoodEnoughPosition, final LocalDateTime now,
            final Location lastLocation, final Float bearing, final VibeLeg leg) {
        final RouteProximityMatcher matcher = this.matchers.get(leg.getId());
        if (matcher == null) {
            return new ChargeItem(JourneyState2.onJourneyLeg(leg),
                    0.0,
                    0.0,
                    ChargeTiming.ON_TIME,
                    Double.MAX_VALUE,
                    isGoodEnoughPosition);
        }
        final double progress = progressOf(now, leg);
        final RouteMatch estimate =
                lookupEstimate(leg.getId(),
                        matcher,
                        LocationUtils.toGeoPosition(lastLocation), bearing);
        // When matching yields nothing, position falls back to 0 and distance to Double.MAX_VALUE,
        // the same values used for a leg without a matcher.
        final double estimatedPosition = estimate == null
                ? 0.0
                : estimate.getPosition();

        final double distance = estimate == null
                ? Double.MAX_VALUE
                : estimate.getDistance();

        // Only frequency level HIGH counts, and a missing frequency info is treated as not high
        // frequency.
        boolean highFrequencyPublicTransport =
                leg.getFrequencyInfo() != null && leg.getFrequencyInfo().getLevel() == FrequencyLevel.HIGH;

        final ChargeTiming timing =
                timingOf(now, leg.getDepartureDateTime(), leg.getArrivalDateTime(), highFrequencyPublicTransport,
                        LegDelays.delayOf(leg));
        return new ChargeItem(JourneyState2.onJourneyLeg(leg),
                estimatedPosition,
                progress,
                timing,
                distance,
                isGoodEnoughPosition);
    }

    /**
     * Returns the cached match for the leg when there is one. Otherwise it asks the matcher and
     * caches a non-null result, so a null match is retried on the next call.
     */
    private RouteMatch lookupEstimate(final String legId, final RouteProximityMatcher matcher, final GeoPosition pos,
            final Float bearing) {
        final GeoPosition lastQueriedPos = positionCache.getPosition();
        /* Invalidate the cached matches once the position has moved 25 m or more. */
        if (lastQueriedPos == null || LocationUtils.haversineDistance(lastQueriedPos, pos) >= 25.0) {
            // Positions within 25 m keep the old anchor, so slow drift only moves the anchor once
            // the total distance from it reaches 25 m.
            positionCache.setPosition(pos);
        }
        RouteMatch result = positionCache.getEntry(legId);
        if (result == null) {
            result = matcher.match(pos, bearing);
            if (result != null) {
                positionCache.putEntry(legId, result);
            }
        }
        return result;
    }

    /**
     * Returns 1.0 while the time lies strictly between departure and arrival. Otherwise it returns
     * the larger closeness to either end, so at exactly departure or arrival time closeness
     * decides.
     */
    private double progressOf(final LocalDateTime time, final VibeLeg leg) {
        if (leg.getDepartureDateTime().isBefore(time) && leg.getArrivalDateTime().isAfter(time)) {
            return 1.0;
        }
        return Math.max(closeness(leg.getDepartureDateTime(), time), closeness(leg.getArrivalDateTime(), time));
    }
}

package com.cyletec;

/**
 * What the route map knows about one journey leg, keyed by the leg's id (JourneyRouteMapper): a
 * public transport ride (PtRideDetails) or any other leg (PlainLeg).
 */
public interface LegDetails {
}

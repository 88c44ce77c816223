package com.cyletec;

/**
 * Stand-in written from its callers (JourneyRouteMapper's route items: StopFeature,
 * TransportPathFeature and PathFeature extend it): the common base of the map's route features; it
 * declares no members.
 */
public abstract class MapFeature {
}

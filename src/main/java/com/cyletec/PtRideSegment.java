package com.cyletec;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;

/**
 * One segment of a public transport leg on the route map (JourneyRouteMapper): the route features
 * that draw it by id, the ride it belongs to, its transport mode, whether the vehicle is on it now,
 * its departure and arrival and how it is cancelled.
 */
public final class PtRideSegment {
    public final String legId;
    public final int index;
    public final LinkedHashMap routeFeatures;
    public final PtRideDetails ride;
    public final RouteStyle routeStyle;
    public final String transportMode;
    public final boolean current;
    public final LocalDateTime departure;
    public final LocalDateTime arrival;
    public final CancellationState cancellationState;

    public PtRideSegment(String legId, int index, LinkedHashMap routeFeatures, PtRideDetails ride, String transportMode, boolean current,
            LocalDateTime departure, LocalDateTime arrival, CancellationState cancellationState) {
        this.legId = legId;
        this.index = index;
        this.routeFeatures = routeFeatures;
        this.ride = ride;
        this.routeStyle = ride.routeStyle;
        this.transportMode = transportMode;
        this.current = current;
        this.departure = departure;
        this.arrival = arrival;
        this.cancellationState = cancellationState;
    }

    @Override
    public final String toString() {
        return "PtRideSegment(legId=" + this.legId + ", index=" + this.index + ", transportMode=" + this.transportMode + ", current="
                + this.current + ", departure=" + this.departure + ", arrival=" + this.arrival + ", cancellationState="
                + this.cancellationState + ")";
    }
}

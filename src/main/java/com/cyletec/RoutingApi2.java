package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.RoutingResponse;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.time.Instant;
import java.util.List;

/**
 * Routing queries. Each method returns its result wrapped in by8, typed by the response model.
 */
public interface RoutingApi2 {

    by8<RoutingResponse> getRouting(RoutingRequest request);

    by8<TransportTrip> getTransportTrips(TransportTripsRequest request);

    by8<RoutingAlternativeJourneysResponse> getAlternativeJourneys(VibeJourney journey);

    /**
     * Looks up alternatives to the given journey for the given intent and departure time.
     */
    by8<RoutingAlternativeJourneysResponse> getAlternativeJourneysForIntent(VibeJourney vibeJourney, VibeJourneyIntent intent, Instant departureTime);

    by8<List<Departure>> getDepartures(DeparturesRequest request);

}

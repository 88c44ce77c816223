/*
 * Routing backend contract, with one reactive call per request: route search, alternative journeys
 * (from a journey or an id), transport trip details, departures and the stored routing requests.
 * Each Single emits exactly one value or one error.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.RoutingResponse;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.util.List;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface RoutingService {
    Single<RoutingResponse> requestRouting(RoutingRequest routingRequest);

    Single<RoutingAlternativeJourneysResponse> fetchAlternativeJourneys(VibeJourney vibeJourney);

    Single<RoutingAlternativeJourneysResponse> fetchAlternativeJourneysById(String str);

    /**
     * This is the only call that returns a Maybe, so it can complete with no trip at all instead
     * of an error.
     */
    Maybe<TransportTrip> fetchTransportTrips(TransportTripsRequest transportTripsRequest);

    Single<List<Departure>> fetchDepartures(DeparturesRequest departuresRequest);

    Single<List<RoutingRequest>> getRoutingRequests();
}

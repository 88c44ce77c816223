/*
 * A reactive routing API where each call returns a Single that emits one result or an error. It
 * covers journey routing, transport trips, alternative journeys for a journey (optionally with an
 * intent and departure instant), and departure lists.
 */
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
import io.reactivex.rxjava3.core.Single;

public interface RoutingApi2 {

    Single<RoutingResponse> getRouting(RoutingRequest request);

    Single<TransportTrip> getTransportTrips(TransportTripsRequest request);

    Single<RoutingAlternativeJourneysResponse> getAlternativeJourneys(VibeJourney journey);

    Single<RoutingAlternativeJourneysResponse> getAlternativeJourneysForIntent(VibeJourney vibeJourney, VibeJourneyIntent intent, Instant departureTime);

    Single<List<Departure>> getDepartures(DeparturesRequest request);

}

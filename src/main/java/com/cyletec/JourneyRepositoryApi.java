/*
 * Declares journey data operations as RxJava sources. Routing, alternatives, departures and trip
 * searches return Single or Maybe, bookmark changes return Completable, and bookmark lists come as
 * Flowable streams.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.RoutingResponse;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Journey data repository API providing routing, departure and transport trip requests
 * as well as journey bookmarks.
 */
public interface JourneyRepositoryApi extends Marker17 {

    Single<RoutingResponse> calculateRoute(RoutingRequest routingRequest);

    Single<List<Departure>> getDepartures(DeparturesRequest departuresRequest);

    /**
     * Maybe lets the search finish without a trip.
     */
    Maybe<TransportTrip> searchTransportTrips(TransportTripsRequest transportTripRequest);

    Completable addBookmark(RoutingSettings routingSettings);

    Completable removeBookmark(TripLeg tripLeg);

    Flowable<List<JourneyBookmark>> getJourneyBookmarks();

    /**
     * Overload that ties the bookmark stream to a LifecycleOwner.
     */
    Flowable<List<JourneyBookmark>> getJourneyBookmarks(LifecycleOwner owner);

    /**
     * Maybe lets the lookup finish empty when no bookmark has this id.
     */
    Maybe<JourneyBookmark> getJourneyBookmark(String bookmarkId);

    Single<JourneyBookmark> createBookmark(VibeJourney vibeJourney);

    Completable deleteBookmark(String bookmarkId);

    /**
     * Alternatives can be requested from a journey itself or, below, by a stored bookmark's id.
     */
    Single<RoutingAlternativeJourneysResponse> getAlternativeJourneys(VibeJourney alternativeTripJourney);

    Single<RoutingAlternativeJourneysResponse> getAlternativeJourneysById(String bookmarkId);

    Single<List<RoutingRequest>> getRoutingHistory();
}

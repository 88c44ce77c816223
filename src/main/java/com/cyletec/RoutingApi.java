/*
 * Contract for routing, departures, transport trips and journey bookmarks. Most fetch and save
 * calls report through a SuccessCallback2 and an ErrorCallback. The timestamp calls take a
 * Callback2 of Long, and fetchTimestamp also returns an Observable2.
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

public interface RoutingApi {
    /**
     * Unlike the other bookmark methods, success is reported through a StringCallback rather than
     * a typed SuccessCallback2.
     */
    void deleteBookmark(String str, StringCallback stringCallback, ErrorCallback errorCallback);

    Observable2 fetchTimestamp(Callback2<Long> callback2);

    /**
     * Alternatives can be requested from a full VibeJourney here, or from a String in the next
     * method. Both yield the same response type.
     */
    void fetchAlternativeJourneys(VibeJourney vibeJourney, SuccessCallback2<RoutingAlternativeJourneysResponse> successCallback, ErrorCallback errorCallback);

    void fetchAlternativeJourneysById(String str, SuccessCallback2<RoutingAlternativeJourneysResponse> successCallback, ErrorCallback errorCallback);

    void fetchBookmark(String str, SuccessCallback2<JourneyBookmark> successCallback, ErrorCallback errorCallback);

    /**
     * Yields the whole list of bookmarks. fetchBookmark yields a single one for a String argument.
     */
    void fetchBookmarks(SuccessCallback2<List<JourneyBookmark>> successCallback, ErrorCallback errorCallback);

    void fetchDepartures(DeparturesRequest departuresRequest, SuccessCallback2<List<Departure>> successCallback, ErrorCallback errorCallback);

    void fetchRouting(RoutingRequest routingRequest, SuccessCallback2<RoutingResponse> successCallback, ErrorCallback errorCallback);

    void fetchRoutingRequests(SuccessCallback2<List<RoutingRequest>> successCallback, ErrorCallback errorCallback);

    /**
     * Yields a single TransportTrip per request, not a list.
     */
    void fetchTransportTrips(TransportTripsRequest transportTripsRequest, SuccessCallback2<TransportTrip> successCallback, ErrorCallback errorCallback);

    void initialize(RoutingSettings routingSettings);

    void registerListener(TripLeg tripLeg);

    void saveBookmark(VibeJourney vibeJourney, SuccessCallback2<JourneyBookmark> successCallback, ErrorCallback errorCallback);

    /**
     * Mirrors fetchTimestamp but takes a TimestampContext and returns nothing.
     */
    void sendTimestamp(TimestampContext timestampContext, Callback2<Long> callback2);
}

/*
 * Wraps the bookmark store and the routing service behind Rx types, turning each call into a
 * Single, Maybe, Completable or Flowable through RxHelper. Bookmark lists are live: every change
 * signal from the bookmark store triggers a fresh read. Creating and deleting bookmarks go
 * straight to the store, while addBookmark and removeBookmark only hand an event to
 * EventDispatcher.
 */
package com.cyletec;

import com.cyletec.internal.DeparturePlanningNotification;
import com.cyletec.internal.JourneyPlanningEvent;
import com.cyletec.internal.RxHelper;
import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.RoutingResponse;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.time.Instant;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.MaybeSource;

public class JourneyRepository2 implements JourneyRepositoryApi {

    private final JourneyRepository journeyRepository;
    private final RoutingService routingService;

    public JourneyRepository2(final JourneyRepository journeyRepository,
            final RoutingService routingService) {
        this.journeyRepository = journeyRepository;
        this.routingService = routingService;
    }

    private Observable observeBookmarks() {
        // switchMapMaybe starts a new bookmark read for every change signal and drops any read
        // still in progress, so a burst of changes delivers only the latest list. A read that ends
        // empty after an error emits nothing, and the stream continues.
        return journeyRepository.observeChanges().switchMapMaybe(instant -> fetchBookmarks(instant));
    }

    // Loads the bookmarks; any error completes empty instead of failing.
    private MaybeSource fetchBookmarks(final Instant instant) {
        return new OnErrorCompleteMaybe(
                Single.fromCallable(journeyRepository::getBookmarks), throwable -> true, 1);
    }

    @Override
    public Maybe<TransportTrip> searchTransportTrips(final TransportTripsRequest request) {
        // The request runs only when RxHelper invokes the lambda, not when this method returns.
        return RxHelper.toObservable(() -> routingService.fetchTransportTrips(request));
    }

    @Override
    public Single<RoutingResponse> calculateRoute(final RoutingRequest request) {
        return RxHelper.toSingle(() -> routingService.requestRouting(request));
    }

    @Override
    public Flowable<List<JourneyBookmark>> getJourneyBookmarks() {
        return RxHelper.toFlowable(this::observeBookmarks);
    }

    @Override
    public Single<RoutingAlternativeJourneysResponse> getAlternativeJourneysById(
            final String journeyId) {
        return RxHelper.toSingle(() -> routingService.fetchAlternativeJourneysById(journeyId));
    }

    @Override
    public Single<RoutingAlternativeJourneysResponse> getAlternativeJourneys(
            final VibeJourney journey) {
        return RxHelper.toSingle(
                () -> routingService.fetchAlternativeJourneys(journey));
    }

    @Override
    public Completable addBookmark(final RoutingSettings settings) {
        // Does not touch the bookmark store: the Completable covers only dispatching a
        // DeparturePlanningNotification built from the settings, which the dispatcher obtains from
        // the inner supplier.
        return RxHelper.toCompletable(
                () -> EventDispatcher.dispatch(() -> new DeparturePlanningNotification(settings)));
    }

    @Override
    public Single<List<RoutingRequest>> getRoutingHistory() {
        return RxHelper.toSingle(routingService::getRoutingRequests);
    }

    @Override
    public Completable removeBookmark(final TripLeg journey) {
        // Like addBookmark, this only dispatches an event, here a JourneyPlanningEvent for the
        // given TripLeg, and never calls deleteBookmark.
        return RxHelper.toCompletable(
                () -> EventDispatcher.dispatch(() -> new JourneyPlanningEvent(journey)));
    }

    @Override
    public Single<List<Departure>> getDepartures(final DeparturesRequest departuresRequest) {
        return RxHelper.toSingle(() -> routingService.fetchDepartures(departuresRequest));
    }

    @Override
    public Flowable<List<JourneyBookmark>> getJourneyBookmarks(
            final LifecycleOwner lifecycleOwner) {
        // Same change-driven bookmark stream as the no-argument overload, but it is handed with
        // lifecycleOwner to LifecycleObservables.observeWith instead of RxHelper.toFlowable.
        return LifecycleObservables.observeWith(
                this::observeBookmarks, lifecycleOwner);
    }

    @Override
    public Maybe<JourneyBookmark> getJourneyBookmark(
            final String id) {
        // Reads one bookmark by id through the same Maybe-returning helper as
        // searchTransportTrips.
        return RxHelper.toObservable(() -> journeyRepository.getBookmark(id));
    }

    @Override
    public Single<JourneyBookmark> createBookmark(
            final VibeJourney journey) {
        // Writes go straight to the store; the live list from getJourneyBookmarks updates only if
        // the store then signals a change through observeChanges.
        return RxHelper.toSingle(() -> journeyRepository.createBookmark(journey));
    }

    @Override
    public Completable deleteBookmark(
            final String bookmarkId) {
        return RxHelper.toCompletable(() -> journeyRepository.deleteBookmark(bookmarkId));
    }
}

/*
 * Implements RoutingService on top of a remote routing API, a local transit repository, a journey
 * store and a source of enabled-state flags. Routing and departure requests first run a local
 * step, passed through a filter whose test is the first enabled flag. They then call the remote
 * API, and for a non-empty result run a second local step from the first result's POIs before
 * emitting it. Alternative journeys by id come from matching a stored candidate, resolving its
 * monitored intent and asking the remote API, with each outcome sent as a tracking event timed
 * from the request start. Public static methods forward to private instance methods and serve as
 * the lambda targets in these chains.
 */
package com.cyletec.internal;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.ChainedCompletable;
import com.cyletec.FilteringMaybe;
import com.cyletec.FlatMappedSingle;
import com.cyletec.FlatteningObservable;
import com.cyletec.JourneyStore;
import com.cyletec.Logger3;
import io.reactivex.rxjava3.core.MaybeSource;
import com.cyletec.Options;
import com.cyletec.PeekingSingle;
import com.cyletec.RoutingApi2;
import com.cyletec.RoutingService;
import com.cyletec.SingleChain;
import com.cyletec.TransitRepository2;
import com.cyletec.Validation;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.RoutingResponse;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public class JourneyInteractor implements RoutingService {

    /**
     * Only the first value of its enabled-state stream is read per gated step, through
     * firstOrError; a stream that completes without a value makes that step fail with
     * NoSuchElementException.
     */
    private final Options routingClient;

    /**
     * Every remote call goes through here: transport trips, routing, departures and the two kinds
     * of alternative-journey lookup.
     */
    private final RoutingApi2 remoteJourneys;

    /**
     * Local side: the gated steps call its planning and loading methods, and getRoutingRequests
     * reads its request history.
     */
    private final TransitRepository2 localSource;

    /**
     * Supplies the candidate journeys and the monitored intents that fetchAlternativeJourneysById
     * searches.
     */
    private final JourneyStore journeyStore;

    public JourneyInteractor(final Options routingClient, final RoutingApi2 remoteJourneys, final TransitRepository2 localSource, final JourneyStore journeyStore) {

        this.routingClient = routingClient;
        this.remoteJourneys = remoteJourneys;
        this.localSource = localSource;
        this.journeyStore = journeyStore;
    }

    private Completable journeysByPoi(final Poi poi) {

        return this.localSource.planFromPoi(poi);
    }

    private Completable journeysBetween(final Poi from, final Poi to) {

        return this.localSource.planBetween(from, to);
    }

    /**
     * Wraps planBetween in defer, so the local Completable is created only when the chain
     * subscribes, after the enabled flag has been read.
     */
    private Completable journeysBetweenLive(final Poi from, final Poi to, final Boolean storeResults) {

        return Completable.defer(() -> journeysBetweenStatic(this, from, to));
    }

    /**
     * Deferred the same way; planFromPoi is reached through journeysByPoiStatic at subscription
     * time.
     */
    private Completable journeysAt(final Poi poi, final Boolean storeResults) {

        return Completable.defer(() -> journeysByPoiStatic(this, poi));
    }

    private Completable departuresLocal(final DeparturesRequest departuresRequest) {

        return this.localSource.loadDepartures(departuresRequest);
    }

    /**
     * Deferred call to loadDepartures with the unchanged request, used as the gated step before
     * remote departures.
     */
    private Completable departuresRemote(final DeparturesRequest departuresRequest, final Boolean storeResults) {

        return Completable.defer(() -> departuresLocalStatic(this, departuresRequest));
    }

    private Completable routingLocal(final RoutingRequest routingRequest) {

        return this.localSource.planRoute(routingRequest);
    }

    /**
     * Deferred call to planRoute with the unchanged request, used as the gated step before remote
     * routing.
     */
    private Completable routingRemote(final RoutingRequest routingRequest, final Boolean storeResults) {

        return Completable.defer(() -> routingLocalStatic(this, routingRequest));
    }

    @Override
    public Maybe<TransportTrip> fetchTransportTrips(@NonNull final TransportTripsRequest request) {

        // The remote trip is paired with hasBothStops as the filter test, which needs a valid
        // origin and destination, and exposed as a Maybe.
        final Single<TransportTrip> trips = this.remoteJourneys.getTransportTrips(request);
        return new FilteringMaybe(trips, trip -> hasBothStopsStatic((TransportTrip) trip), 0);
    }

    @Override
    public Single<RoutingAlternativeJourneysResponse> fetchAlternativeJourneysById(@NonNull final String candidateJourneyId) {

        // Captured when this method is called, not on subscription, so every event of this request
        // measures from here; an event built 1250 ms later carries a duration of PT1.25S,
        // including any delay before subscribing.
        final Instant start = Instant.now();

        final Single<List<VibeJourney>> candidates = this.journeyStore.getCandidateJourneys();

        // Turns the candidate list into single journeys and keeps the first whose id equals
        // candidateJourneyId. With no match, the CANDIDATE_JOURNEY_NOT_FOUND event is sent first,
        // and only after it completes is the IllegalArgumentException emitted, which lets the
        // error handler below skip it as already reported.
        final Single candidate = new FlatteningObservable(9, candidates, list -> list)
            .filter(journey -> journeyMatches(candidateJourneyId, (VibeJourney) journey))
            .firstElement()
            .switchIfEmpty(Completable.defer(() -> errorStream(candidateJourneyId, start))
                .andThen(Single.error(new IllegalArgumentException("Candidate journey with id " + candidateJourneyId + " not found"))));

        // For the matched journey, resolves its monitored intent and then requests alternatives
        // from the remote API.
        final FlatMappedSingle alternatives = new FlatMappedSingle(candidate, journey -> monitoredJourneyLookupStatic(this, (VibeJourney) journey, candidateJourneyId, start), 0);
        // On success records an AlternativeJourneysFoundEvent carrying the number of alternatives
        // and the intent id, or null when the response has no intent.
        final PeekingSingle loggedResult = new PeekingSingle(alternatives, response -> logAlternativesFailureStatic(candidateJourneyId, start, (RoutingAlternativeJourneysResponse) response), 2);
        // On error records an UNKNOWN failure, except for IllegalArgumentException, the type used
        // by the not-found paths that already sent their own events.
        return new PeekingSingle(loggedResult, error -> logIntentFailureStatic(candidateJourneyId, start, (Throwable) error), 0);
    }

    @Override
    public Single<RoutingAlternativeJourneysResponse> fetchAlternativeJourneys(@NonNull final VibeJourney vibeJourney) {

        // Goes straight to the remote API with no local step and no tracking events.
        return remoteJourneys.getAlternativeJourneys(vibeJourney);
    }

    @Override
    public Single<RoutingResponse> requestRouting(@NonNull final RoutingRequest routingRequest) {

        // andThen subscribes to the remote routing call only after the gated local planning
        // completes; if the local step fails, the remote call is never made.
        final Single routing = routingWithFallback(routingRequest)
            .andThen(this.remoteJourneys.getRouting(routingRequest));
        // The remote response passes through routingResponseFlow before it is emitted.
        return new FlatMappedSingle(routing, response -> routingResult(this, (RoutingResponse) response), 0);
    }

    @Override
    public Single<List<RoutingRequest>> getRoutingRequests() {

        // Served from the local repository without calling the remote API.
        return this.localSource.getRequestHistory();
    }

    @Override
    public Single<List<Departure>> fetchDepartures(@NonNull final DeparturesRequest departuresRequest) {

        // Same order as requestRouting: gated local loadDepartures, then remote getDepartures,
        // then departuresFlow on the returned list.
        final Single departures = departuresWithFallback(departuresRequest)
            .andThen(this.remoteJourneys.getDepartures(departuresRequest));
        return new FlatMappedSingle(departures, list -> departuresList(this, (List) list), 0);
    }

    private Single routingResponseFlow(final RoutingResponse routingResponse) {

        // With no outbound journeys there are no POIs to plan from, so the response is emitted
        // unchanged.
        if (routingResponse.getOutboundJourneys().isEmpty()) {
            return Single.just(routingResponse);
        }

        // Only the first outbound journey counts; for a response with three journeys, planning
        // runs between journey 0's departure and arrival POIs, and the whole response is emitted
        // after that completes.
        final VibeJourney vibeJourney = routingResponse.getOutboundJourneys().get(0);

        return this.routesBetween(vibeJourney.getDeparturePoi(), vibeJourney.getArrivalPoi()).andThen(Single.just(routingResponse));
    }

    private Single journeyIntentRemote(final VibeJourney journey, final Instant start, final VibeJourneyIntent intentFromResponse) {

        // The journey, its resolved intent and the request start instant are all passed to the
        // remote call.
        return remoteJourneys.getAlternativeJourneysForIntent(journey, intentFromResponse, start);
    }

    // Looks up the monitored intent whose id is stored in the journey attributes; a blank id is reported as missing.
    @NonNull
    private MaybeSource monitoredJourneyIntent(@NonNull final VibeJourney vibeJourney, @NonNull final String candidateJourneyId, @NonNull final Instant start) {

        // The intent id is read from the journey's attribute map under JOURNEY_INTENT_ID.
        final String intentId = (String) vibeJourney.getAttributes().get("JOURNEY_INTENT_ID");

        if (intentId != null) {
            final int length = intentId.length();
            int codePoint;
            // Stops at the first non-whitespace code point; null, empty or whitespace-only ids
            // fall through to the missing-id event. The id is not trimmed, so " i7" is compared
            // exactly as written.
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = intentId.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    // Reads only the first emission of monitored intents. If none has the id, the
                    // not-found event is sent and the Maybe completes empty, which
                    // monitoredJourneyLookup turns into an error.
                    final Single monitoredIntents = this.journeyStore.getMonitoredIntents().firstOrError();
                    return new FlatteningObservable(9, monitoredIntents, list -> list)
                        .filter(intent -> intentIdMatchesStatic(intentId, (VibeJourneyIntent) intent))
                        .firstElement()
                        .switchIfEmpty(Completable.defer(() -> intentErrorStatic(candidateJourneyId, start, intentId)).toMaybe());
                }
            }
        }

        // Sends MONITORED_JOURNEY_INTENT_ID_MISSING, then completes empty.
        return EventMetricsRelay.getInstance().execute(() -> missingIntentIdErrorStatic(candidateJourneyId, start)).toMaybe();
    }

    @NonNull
    private Single monitoredJourneyLookup(@NonNull final String candidateJourneyId, @NonNull final Instant start, @NonNull final VibeJourney vibeJourney) {

        // An empty result, from a missing id or an unknown intent, becomes an
        // IllegalArgumentException whose event was already sent, so logIntentFailure does not
        // report it again.
        final Single searchResult = Maybe
            .defer(() -> monitoredJourneyIntentStatic(this, vibeJourney, candidateJourneyId, start))
            .switchIfEmpty(
                Single.error(
                    new IllegalArgumentException("Monitored journey intent not found")
                )
            );

        // Only once an intent is found is the remote alternatives request made for it.
        return new FlatMappedSingle(searchResult, intent -> journeyIntentStatic(this, vibeJourney, start, (VibeJourneyIntent) intent), 0);
    }

    private Completable departuresForPoi(final Poi poi) {

        final Single enabled = this.routingClient.enabledState().firstOrError();
        final FilteringMaybe enabledOnly = new FilteringMaybe(enabled, flag -> unboxLiveFlagStatic((Boolean) flag), 0);
        // Gated step after departures arrive: planFromPoi for the first departure's POI, reached
        // through journeysAt.
        final ChainedCompletable lookup = new ChainedCompletable(5, enabledOnly, flag -> journeysAtStatic(this, poi, (Boolean) flag));
        // The lookup is wrapped once more with a predicate that accepts every value; all four
        // gated methods share this shape and differ only in the unboxing helper and the local
        // step.
        return new ChainedCompletable(2, lookup, Functions.alwaysTrue());
    }

    private Completable routesBetween(final Poi from, final Poi to) {

        final Single enabled = this.routingClient.enabledState().firstOrError();
        final FilteringMaybe enabledOnly = new FilteringMaybe(enabled, flag -> unboxPlainFlagStatic((Boolean) flag), 0);
        // Gated step used by routingResponseFlow: planBetween for the first outbound journey's two
        // POIs.
        final ChainedCompletable lookup = new ChainedCompletable(5, enabledOnly, flag -> journeysBetweenLiveStatic(this, from, to, (Boolean) flag));
        return new ChainedCompletable(2, lookup, Functions.alwaysTrue());
    }

    private Completable departuresWithFallback(final DeparturesRequest departuresRequest) {

        final Single enabled = this.routingClient.enabledState().firstOrError();
        final FilteringMaybe enabledOnly = new FilteringMaybe(enabled, flag -> unboxReadyFlagStatic((Boolean) flag), 0);
        // Gated step run before remote departures: loadDepartures with the same request.
        final ChainedCompletable lookup = new ChainedCompletable(5, enabledOnly, flag -> departuresResult(this, departuresRequest, (Boolean) flag));
        return new ChainedCompletable(2, lookup, Functions.alwaysTrue());
    }

    private Completable routingWithFallback(final RoutingRequest routingRequest) {

        final Single enabled = this.routingClient.enabledState().firstOrError();
        final FilteringMaybe enabledOnly = new FilteringMaybe(enabled, flag -> unboxSetFlagStatic((Boolean) flag), 0);
        // Gated step run before remote routing: planRoute with the same request.
        final ChainedCompletable lookup = new ChainedCompletable(5, enabledOnly, flag -> routingRemoteStatic(this, routingRequest, (Boolean) flag));
        return new ChainedCompletable(2, lookup, Functions.alwaysTrue());
    }

    private Single departuresFlow(final List<Departure> departures) {

        if (departures.isEmpty()) {
            // An empty list skips the POI step and emits a new empty list rather than the one
            // received.
            return Single.just(Collections.emptyList());
        }

        // For a non-empty list, planning starts from the first departure's POI, and the original
        // list is emitted once that completes.
        return this.departuresForPoi(departures.get(0).getDeparturePoi()).andThen(Single.just(departures));
    }

    /**
     * Lambda target for departuresWithFallback; the enabled flag arrives as storeResults.
     */
    public static Completable departuresResult(JourneyInteractor journeyInteractor, DeparturesRequest departuresRequest, Boolean storeResults) {
        return journeyInteractor.departuresRemote(departuresRequest, storeResults);
    }

    /**
     * Lambda target that sends each remote routing response through routingResponseFlow.
     */
    public static Single routingResult(JourneyInteractor journeyInteractor, RoutingResponse it) {
        return journeyInteractor.routingResponseFlow(it);
    }

    public static boolean journeyMatches(final String candidateJourneyId, final VibeJourney j) {
        return journeyIdMatches(candidateJourneyId, j);
    }

    private static boolean journeyIdMatches(final String candidateJourneyId, final VibeJourney j) {
        // candidateJourneyId is the receiver, so a journey whose id is null never matches.
        return candidateJourneyId.equals(j.getId());
    }

    public static Single monitoredJourneyLookupStatic(JourneyInteractor journeyInteractor, VibeJourney vibeJourney, String candidateJourneyId, Instant start) {
        return journeyInteractor.monitoredJourneyLookup(candidateJourneyId, start, vibeJourney);
    }

    /**
     * Lambda target that sends the remote departures list through departuresFlow.
     */
    public static Single departuresList(JourneyInteractor journeyInteractor, List it) {
        return journeyInteractor.departuresFlow(it);
    }

    public static boolean hasBothStopsStatic(TransportTrip trip) {
        return hasBothStops(trip);
    }

    private static boolean hasBothStops(TransportTrip trip) {
        // An invalid origin short-circuits, so the destination is checked only when the origin
        // passes.
        return Validation.isValid(trip.getOrigin()) && Validation.isValid(trip.getDestination());
    }

    public static boolean intentIdMatchesStatic(String intentId, VibeJourneyIntent journeyIntent) {
        return intentIdMatches(intentId, journeyIntent);
    }

    private static boolean intentIdMatches(String intentId, VibeJourneyIntent journeyIntent) {
        // Exact, case-sensitive comparison of the attribute value with the intent's id.
        return intentId.equals(journeyIntent.getId());
    }

    private static Completable failedStream(String candidateJourneyId, Instant start) {
        // The event is built inside the supplier, so its duration is taken when the relay calls
        // it, not when this Completable is created.
        return EventMetricsRelay.getInstance().execute(() -> candidateError(candidateJourneyId, start));
    }

    private static TrackingEvent candidateNotFoundError(String candidateJourneyId, Instant start) {
        // CANDIDATE_JOURNEY_NOT_FOUND with the time elapsed since start.
        return new JourneyRequestFailedError.Builder(candidateJourneyId, Duration.between(start, Instant.now()), JourneyRequestFailedError.FailureReason.CANDIDATE_JOURNEY_NOT_FOUND).build();
    }

    private static Completable intentErrorStream(String candidateJourneyId, Instant start, String intentId) {
        return EventMetricsRelay.getInstance().execute(() -> monitoredIntentNotFound(candidateJourneyId, start, intentId));
    }

    private static TrackingEvent monitoredIntentError(String candidateJourneyId, Instant start, String intentId) {
        // Same shape as the other failure events, but also tagged with the intent id that was
        // searched for.
        return ((JourneyRequestFailedError.Builder) new JourneyRequestFailedError.Builder(candidateJourneyId, Duration.between(start, Instant.now()), JourneyRequestFailedError.FailureReason.MONITORED_JOURNEY_INTENT_NOT_FOUND).setJourneyIntentId(intentId)).build();
    }

    private static TrackingEvent alternativesError(String candidateJourneyId, Instant start, RoutingAlternativeJourneysResponse it) {
        RoutingAlternativeJourneysResponse response = it;
        // Built from a successful response: elapsed duration plus the alternatives count, which is
        // 0 for an empty list.
        return ((AlternativeJourneysFoundEvent.Builder) new AlternativeJourneysFoundEvent.Builder(candidateJourneyId, Duration.between(start, Instant.now()), response.getAlternativeJourneys().size()).setJourneyIntentId(response.getJourneyIntent() == null ? null : response.getJourneyIntent().getId())).build();
    }

    private static void logAlternativesFailure(String candidateJourneyId, Instant start, RoutingAlternativeJourneysResponse it) {
        RoutingAlternativeJourneysResponse response = it;
        // Given to the relay's executeAndForget; this method returns nothing to the chain.
        EventMetricsRelay.getInstance().executeAndForget(() -> alternativesNotFound(candidateJourneyId, start, response));
    }

    // Unexpected failures are tracked; a missing journey or intent was already reported.
    private static void logIntentFailure(String candidateJourneyId, Instant start, Throwable t) {
        if (t instanceof IllegalArgumentException) {
            return;
        }
        // Reported with FailureReason.UNKNOWN and the elapsed time; the throwable itself is not
        // attached to the event.
        EventMetricsRelay.getInstance().executeAndForget(() -> unknownError(candidateJourneyId, start));
    }

    private static boolean unboxPlainFlag(Boolean flag) {
        // Auto-unboxing: true keeps the flag, false drops it, and a null flag throws
        // NullPointerException.
        return flag;
    }

    private static boolean unboxLiveFlag(Boolean flag) {
        return flag;
    }

    private static boolean unboxSetFlag(Boolean flag) {
        return flag;
    }

    private static boolean unboxReadyFlag(Boolean flag) {
        return flag;
    }

    private static TrackingEvent unknownErrorImpl(String candidateJourneyId, Instant start) {
        // Used only for errors other than IllegalArgumentException.
        return new JourneyRequestFailedError.Builder(candidateJourneyId, Duration.between(start, Instant.now()), JourneyRequestFailedError.FailureReason.UNKNOWN).build();
    }

    public static MaybeSource monitoredJourneyIntentStatic(JourneyInteractor journeyInteractor, VibeJourney vibeJourney, String candidateJourneyId, Instant start) {
        return journeyInteractor.monitoredJourneyIntent(vibeJourney, candidateJourneyId, start);
    }

    public static TrackingEvent candidateError(String candidateJourneyId, Instant start) {
        return candidateNotFoundError(candidateJourneyId, start);
    }

    public static Completable journeysByPoiStatic(JourneyInteractor journeyInteractor, Poi poi) {
        return journeyInteractor.journeysByPoi(poi);
    }

    public static Completable journeysBetweenStatic(JourneyInteractor journeyInteractor, Poi from, Poi to) {
        return journeyInteractor.journeysBetween(from, to);
    }

    /**
     * Lambda target for routesBetween; forwards the flag unchanged.
     */
    public static Completable journeysBetweenLiveStatic(JourneyInteractor journeyInteractor, Poi from, Poi to, Boolean storeResults) {
        return journeyInteractor.journeysBetweenLive(from, to, storeResults);
    }

    /**
     * Lambda target for departuresForPoi; forwards the flag unchanged.
     */
    public static Completable journeysAtStatic(JourneyInteractor journeyInteractor, Poi poi, Boolean storeResults) {
        return journeyInteractor.journeysAt(poi, storeResults);
    }

    public static Completable departuresLocalStatic(JourneyInteractor journeyInteractor, DeparturesRequest request) {
        return journeyInteractor.departuresLocal(request);
    }

    public static Completable routingLocalStatic(JourneyInteractor journeyInteractor, RoutingRequest request) {
        return journeyInteractor.routingLocal(request);
    }

    /**
     * Lambda target for routingWithFallback; forwards the flag unchanged.
     */
    public static Completable routingRemoteStatic(JourneyInteractor journeyInteractor, RoutingRequest request, Boolean storeResults) {
        return journeyInteractor.routingRemote(request, storeResults);
    }

    public static Single journeyIntentStatic(JourneyInteractor journeyInteractor, VibeJourney vibeJourney, Instant start, VibeJourneyIntent journeyIntent) {
        return journeyInteractor.journeyIntentRemote(vibeJourney, start, journeyIntent);
    }

    /**
     * Completable sent when the monitored intent list has no entry with the attribute's id.
     */
    public static Completable intentErrorStatic(String candidateJourneyId, Instant start, String intentId) {
        return intentErrorStream(candidateJourneyId, start, intentId);
    }

    public static TrackingEvent monitoredIntentNotFound(String candidateJourneyId, Instant start, String intentId) {
        return monitoredIntentError(candidateJourneyId, start, intentId);
    }

    public static Completable errorStream(String candidateJourneyId, Instant start) {
        return failedStream(candidateJourneyId, start);
    }

    public static TrackingEvent alternativesNotFound(String candidateJourneyId, Instant start, RoutingAlternativeJourneysResponse response) {
        return alternativesError(candidateJourneyId, start, response);
    }

    public static void logAlternativesFailureStatic(String candidateJourneyId, Instant start, RoutingAlternativeJourneysResponse response) {
        logAlternativesFailure(candidateJourneyId, start, response);
    }

    public static void logIntentFailureStatic(String candidateJourneyId, Instant start, Throwable t) {
        logIntentFailure(candidateJourneyId, start, t);
    }

    /**
     * All four unboxing helpers behave the same; each gated method has its own pair.
     */
    public static boolean unboxReadyFlagStatic(Boolean br) {
        return unboxReadyFlag(br);
    }

    public static boolean unboxSetFlagStatic(Boolean storeResults) {
        return unboxSetFlag(storeResults);
    }

    public static boolean unboxLiveFlagStatic(Boolean storeResults) {
        return unboxLiveFlag(storeResults);
    }

    public static boolean unboxPlainFlagStatic(Boolean storeResults) {
        return unboxPlainFlag(storeResults);
    }

    public static TrackingEvent missingIntentIdErrorStatic(String candidateJourneyId, Instant start) {
        return missingIntentIdError(candidateJourneyId, start);
    }

    private static TrackingEvent missingIntentIdError(String candidateJourneyId, Instant start) {
        // MONITORED_JOURNEY_INTENT_ID_MISSING covers null, empty and whitespace-only attribute
        // values alike.
        return new JourneyRequestFailedError.Builder(candidateJourneyId, Duration.between(start, Instant.now()), JourneyRequestFailedError.FailureReason.MONITORED_JOURNEY_INTENT_ID_MISSING).build();
    }

    public static TrackingEvent unknownError(String candidateJourneyId, Instant start) {
        return unknownErrorImpl(candidateJourneyId, start);
    }
}

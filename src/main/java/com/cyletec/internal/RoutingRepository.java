/*
 * Implements the routing API on top of a transport API client by turning SDK request objects into
 * query maps or request bodies and unwrapping each ApiResponse into domain results through RxJava
 * Singles. Route planning, transport trips and departures go straight to the client.
 * Alternative-journey lookups first build a JourneyRequest from a known journey inside
 * Single.create, send it through planAlternativeJourney, then resolve the requested journey and
 * wrap it with the returned alternatives. Trip and departure queries take the region from the
 * shared Settings, and fall back to the default locale's language when the request gives none.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.CollectionUtils;
import com.cyletec.Functions;
import com.cyletec.JourneyRequest;
import com.cyletec.Logger;
import com.cyletec.RoutingApi;
import com.cyletec.Settings;
import com.cyletec.TimeKind;
import com.cyletec.model.domain.journey.Scheduling;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.VibeTimeWindowScheduling;
import com.cyletec.model.domain.place.Place;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingAlternativeJourneysResponse;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.cyletec.model.domain.routing.RoutingResponse;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.model.domain.routing.TransportTripsRequest;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;

public class RoutingRepository implements RoutingApi
{
    /**
     * Client whose calls return Singles of ApiResponse; every public method here unwraps the
     * response with getData.
     */
    private final TransportApi api;
    private final Settings settings;

    /**
     * Initializes a new instance of the {@link RoutingRepository} class.
     *
     * @param api Transport api.
     * @param settings Internal sdk configuration settings.
     */
    public RoutingRepository(final TransportApi api, final Settings settings)
    {
        this.api = api;
        this.settings = settings;
    }

    /**
     * Completes the emitter with a JourneyRequest built from the journey's planned departure, its
     * departure and arrival POIs, and a map from leg id to leg location. The stable segment id is
     * read from the journey attributes and cast to String, so it is null when the attribute is
     * absent.
     */
    private static void emitSegment(final VibeJourney journey, final SingleEmitter<JourneyRequest> emitter)
    {
        final Instant departureTimestamp = journey.getDepartureTimestampPlanned();

        final Place departure = journey.getDeparturePoi();
        final Place arrival = journey.getArrivalPoi();

        // Collectors.toMap throws IllegalStateException on duplicate leg ids and
        // NullPointerException on a null leg location; because this runs inside Single.create,
        // such exceptions reach the subscriber as errors.
        final Map geolocations = journey.getLegs().stream()
            .collect(Collectors.toMap(leg -> leg.getId(), leg -> leg.getLocation()));

        final JourneyRequest request = new JourneyRequest(journey.getId(),
            (String)journey.getAttributes().get("STABLE_JOURNEY_SEGMENT_ID"),
            departureTimestamp,
            departure.getName(),
            departure.getLatitude(),
            departure.getLongitude(),
            arrival.getName(),
            arrival.getLatitude(),
            arrival.getLongitude(),
            geolocations
        );
        emitter.onSuccess(request);
    }

    /**
     * Works like emitSegment, but takes the POIs from the intent and may move the departure into
     * the intent's time window. The legs and ids still come from the decision journey.
     */
    private static void emitMonitoredSegment(final VibeJourneyIntent journeyIntent, final VibeJourney decisionJourney, final Instant intentTimestamp, final SingleEmitter<JourneyRequest> emitter)
    {
        final Place departure;
        if (journeyIntent.getDeparturePoi() != null)
        {
            departure = journeyIntent.getDeparturePoi();
        }
        else
        {
            // The logged tracking event records the time elapsed from intentTimestamp until now;
            // the return after onError keeps onSuccess from being called on an already failed
            // emitter.
            Logger.e(() -> departureError(decisionJourney, intentTimestamp, journeyIntent));
            emitter.onError(new IllegalArgumentException("Departure POI is missing from monitored journey intent"));
            return;
        }

        final Place arrival;
        if (journeyIntent.getArrivalPoi() != null)
        {
            arrival = journeyIntent.getArrivalPoi();
        }
        else
        {
            Logger.e(() -> arrivalError(decisionJourney, intentTimestamp, journeyIntent));
            emitter.onError(new IllegalArgumentException("Arrival POI is missing from monitored journey intent"));
            return;
        }

        // The decision journey's planned departure is used unless the intent schedules a time
        // window.
        Instant departureTimestamp = decisionJourney.getDepartureTimestampPlanned();

        final Scheduling departureScheduling = journeyIntent.getDepartureScheduling();
        if (departureScheduling != null && departureScheduling.getType() == TimeKind.TIME_WINDOW)
        {
            // Move the planned departure to the window's start time on the same local day
            final VibeTimeWindowScheduling timeWindowScheduling = (VibeTimeWindowScheduling)departureScheduling;
            // The local day is taken in the scheduling's own zone rather than UTC. For example,
            // 23:30 UTC in a zone at UTC+2 is 01:30 on the next local day, so a window starting at
            // 07:30 yields 07:30 on that next day. The result can be earlier than the planned
            // departure.
            final var departureTimeInWindow = LocalDate.ofInstant(departureTimestamp, departureScheduling.getTimezone())
                .atTime(timeWindowScheduling.getStartTime()).atZone(departureScheduling.getTimezone());
            departureTimestamp = departureTimeInWindow.toInstant();
        }

        final Map geolocations = decisionJourney.getLegs().stream()
            .collect(Collectors.toMap(leg -> leg.getId(), leg -> leg.getLocation()));

        final JourneyRequest request = new JourneyRequest(decisionJourney.getId(),
            (String)decisionJourney.getAttributes().get("STABLE_JOURNEY_SEGMENT_ID"),
            departureTimestamp,
            departure.getName(),
            departure.getLatitude(),
            departure.getLongitude(),
            arrival.getName(),
            arrival.getLatitude(),
            arrival.getLongitude(),
            geolocations
        );
        emitter.onSuccess(request);
    }

    /**
     * Copies each field of the API result into a RoutingResponse without transforming it.
     */
    private RoutingResponse toRoutingResponse(final RoutingResult result)
    {
        return new RoutingResponse.Builder()
            .setJourneys(result.getJourneys())
            .setRequestId(result.getRequestId())
            .setFrom(result.getFrom())
            .setTo(result.getTo())
            .setDepartureTime(result.getDepartureTime())
            .setArrivalTime(result.getArrivalTime())
            .setLanguage(result.getLanguage())
            .setRegion(result.getRegion())
            .build();
    }

    /**
     * Adds only non-null values because ConcurrentHashMap rejects null keys and values; language
     * is always present, falling back to the default locale.
     */
    private Map<String, String> departuresQuery(final DeparturesRequest request)
    {
        final Map<String, String> query = new ConcurrentHashMap<>();
        if (settings.getRegion() != null)
        {
            query.put("region", settings.getRegion());
        }
        if (request.getLimit() != null)
        {
            query.put("limit", request.getLimit().toString());
        }

        if (null == request.getLanguage())
        {
            query.put("language", Locale.getDefault().getLanguage());
        }
        else
        {
            query.put("language", request.getLanguage());
        }

        if (request.getFromId() != null)
        {
            query.put("fromId", request.getFromId());
        }
        if (request.getFromName() != null)
        {
            query.put("fromName", request.getFromName());
        }

        if (request.getDepartureTime() != null)
        {
            // Sent as epoch milliseconds in decimal form.
            query.put("departureTime", Long.toString(request.getDepartureTime().toEpochMilli()));
        }

        if (request.getLocation() != null)
        {
            // Latitude and longitude are added together, so the query never carries one without
            // the other.
            query.put("lat", String.valueOf(request.getLocation().getLatitude()));
            query.put("lon", String.valueOf(request.getLocation().getLongitude()));
        }

        if (request.getRadius() != null)
        {
            query.put("radius", request.getRadius().toString());
        }

        // Modes are joined by their external values; two modes with external values bus and tram
        // give "bus,tram". An empty or null list omits the parameter.
        if (CollectionUtils.isNotEmpty(request.getTransitModes()))
        {
            query.put("transitModes", request.getTransitModes()
                .stream()
                .map(transitMode -> transitMode.getExternalValue())
                .collect(Collectors.joining(",")));
        }

        return query;
    }

    /**
     * Resolves the requested journey through the response's resolveJourney, adapted by
     * Functions.wrapFunction into a Single. It then builds the result from that journey, the given
     * intent (null for plain lookups) and the response's alternatives.
     */
    private Single<RoutingAlternativeJourneysResponse> fetchAlternatives(final VibeJourney journey, final VibeJourneyIntent journeyIntent, final AlternativeJourneysResponse alternativeJourneysResponse)
    {
        final Single<VibeJourney> resolvedJourney = Functions.wrapFunction(alternativeJourneysResponse::resolveJourney)
            .apply(journey);

        return resolvedJourney.map(
            vibeJourney -> new RoutingAlternativeJourneysResponse.Builder(vibeJourney)
                .setJourneyIntent(journeyIntent)
                .setAlternativeJourneys(alternativeJourneysResponse.getAlternatives())
                .build()
        );
    }

    /** {@inheritDoc}*/
    @Override public Single<RoutingResponse> getRouting(final RoutingRequest routingRequest)
    {
        // Builds the query from the request with a fixed second argument of 5 and the configured
        // region, then maps the unwrapped RoutingResult to a RoutingResponse.
        return api.planRoute(
            new RoutingQuery.Builder(routingRequest, 5)
                .withRegion(settings.getRegion())
                .build()
        ).map(ApiResponse::getData)
            .map(this::toRoutingResponse);
    }

    /** {@inheritDoc}*/
    @Override public Single<TransportTrip> getTransportTrips(final TransportTripsRequest request)
    {
        // Follows the same null-skipping rules as departuresQuery; the trip id goes as a separate
        // argument rather than into the map.
        final Map<String, String> query = new ConcurrentHashMap<>();
        if (settings.getRegion() != null)
        {
            query.put("region", settings.getRegion());
        }

        if (null == request.getLanguage())
        {
            query.put("language", Locale.getDefault().getLanguage());
        }
        else
        {
            query.put("language", request.getLanguage());
        }

        if (request.getTripTime() != null)
        {
            // Sent as epoch milliseconds in decimal form.
            query.put("tripTime", Long.toString(request.getTripTime().toEpochMilli()));
        }

        return api.getTransportTrip(request.getTripId(), query)
            .map(ApiResponse::getData);
    }

    /**
     * Builds the failure event for a missing arrival POI, tagged with the journey id, the intent
     * id and the time since intentTimestamp.
     */
    private static TrackingEvent arrivalError(final VibeJourney journey, final Instant intentTimestamp, final VibeJourneyIntent journeyIntent)
    {
        return new JourneyRequestFailedError.Builder(
            journey.getId(),
            Duration.between(intentTimestamp, Instant.now()),
            JourneyRequestFailedError.FailureReason.MONITORED_JOURNEY_INTENT_ARRIVAL_POI_MISSING
        ).withIntentId(journeyIntent.getId()).build();
    }

    /**
     * Builds the departure counterpart of arrivalError, differing only in the failure reason.
     */
    private static TrackingEvent departureError(final VibeJourney journey, final Instant intentTimestamp, final VibeJourneyIntent journeyIntent)
    {
        return new JourneyRequestFailedError.Builder(
            journey.getId(),
            Duration.between(intentTimestamp, Instant.now()),
            JourneyRequestFailedError.FailureReason.MONITORED_JOURNEY_INTENT_DEPARTURE_POI_MISSING
        ).withIntentId(journeyIntent.getId()).build();
    }

    /** {@inheritDoc} */
    @Override
    public Single<RoutingAlternativeJourneysResponse> getAlternativeJourneys(final VibeJourney journey)
    {
        // Single.create defers building the request until subscription, so each subscription
        // rebuilds it and calls the API again. Any exception thrown while building it becomes an
        // error of the returned Single.
        return Single.<JourneyRequest>create(emitter -> emitSegment(journey, emitter))
            .flatMap(api::planAlternativeJourney)
            .map(ApiResponse::getData)
            .flatMap(alternativeJourneysResponse -> fetchAlternatives(journey, null, alternativeJourneysResponse));
    }

    @Override
    public Single<RoutingAlternativeJourneysResponse> getAlternativeJourneysForIntent(final VibeJourney knownVibeJourneyForIntent, final VibeJourneyIntent journeyIntent, final Instant intentTimestamp)
    {
        // The monitored variant reports missing intent POIs as IllegalArgumentException errors
        // before any API call is made. It passes the intent through so the result carries it.
        return Single.<JourneyRequest>create(
            emitter -> emitMonitoredSegment(journeyIntent, knownVibeJourneyForIntent, intentTimestamp, emitter)
        )
            .flatMap(api::planAlternativeJourney)
            .map(ApiResponse::getData)
            .flatMap(alternativeJourneysResponse -> {
                    return fetchAlternatives(knownVibeJourneyForIntent, journeyIntent, alternativeJourneysResponse);
                }
            );
    }

    /** {@inheritDoc} */
    @Override
    public Single<List<Departure>> getDepartures(final DeparturesRequest departuresRequest)
    {
        // The query map is built eagerly when this method is called, not on subscription.
        return api.getDepartures(departuresQuery(departuresRequest))
            .map(ApiResponse::getData);
    }
}

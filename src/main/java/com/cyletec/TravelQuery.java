/*
 * Immutable value pairing a timestamp with either a routing request or a departure request, plus
 * optional departure and arrival POIs, mapped to JSON by Jackson. Unknown JSON properties are
 * ignored on read. Class-level NON_DEFAULT omits, on write, properties equal to those of the
 * no-arg instance, so an EPOCH timestamp or null fields are left out. Equality and hashing depend
 * on the timestamp alone.
 */
package com.cyletec;

import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Objects;

/**
 * Simple type holding routing or departure request.
 *
 * @see RoutingRequest
 * @see DeparturesRequest
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class TravelQuery {

    @JsonProperty("timestamp")
    private final Instant timestamp;

    @JsonProperty("routingRequest")
    private final RoutingRequest routingRequest;

    @JsonProperty("departureRequest")
    private final DeparturesRequest departureRequest;

    @JsonProperty("departurePoi")
    private final Poi departurePoi;

    @JsonProperty("arrivalPoi")
    private final Poi arrivalPoi;

    /**
     * Jackson uses this private constructor and then fills the final fields by reflection; EPOCH
     * is the timestamp for any JSON that omits it.
     */
    private TravelQuery() {
        this(Instant.EPOCH, null, null, null, null);
    }

    /**
     * Each one-request constructor leaves the other request and both POIs null.
     */
    public TravelQuery(final Instant timestamp, final RoutingRequest routingRequest) {
        this(timestamp, routingRequest, null, null, null);
    }

    public TravelQuery(final Instant timestamp, final DeparturesRequest departureRequest) {
        this(timestamp, null, departureRequest, null, null);
    }

    public TravelQuery(
            final Instant timestamp,
            final RoutingRequest routingRequest,
            final DeparturesRequest departureRequest,
            final Poi departurePoi,
            final Poi arrivalPoi) {
        this.timestamp = timestamp;
        this.routingRequest = routingRequest;
        this.departureRequest = departureRequest;
        this.departurePoi = departurePoi;
        this.arrivalPoi = arrivalPoi;
    }

    public Poi getArrivalPoi() {
        return arrivalPoi;
    }

    public Poi getDeparturePoi() {
        return departurePoi;
    }

    public DeparturesRequest getDepartureRequest() {
        return departureRequest;
    }

    public RoutingRequest getRoutingRequest() {
        return routingRequest;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TravelQuery that = (TravelQuery) o;
        return Objects.equals(timestamp, that.getTimestamp());
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp);
    }
}

/*
 * Builds the JSON body of a journey search from a RoutingRequest. Builder flattens the from, via
 * and to points into id, name, latitude, longitude and UIC fields, merges both mode lists into one
 * set, and fills in defaults for language and limit. The constructor copies every collection into
 * a set or map of its own, so null inputs become empty collections. Jackson writes the fields
 * under their property names and leaves out those equal to their default values. Subscriptions are
 * written as one nested JSON string.
 */
package com.cyletec.internal;

import com.cyletec.EntryPlaceMapper;
import com.cyletec.LocationUtils;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.routing.RouteRequestPoi;
import com.cyletec.model.domain.routing.RoutingConstraints;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class JourneyRequest {

    /**
     * defaultLimit replaces any request limit that is not positive.
     */
    public static class Builder {
        private final int defaultLimit;
        private String language;
        private final RoutingRequest request;

        public Builder(RoutingRequest request, int defaultLimit) {
            this.request = request;
            this.defaultLimit = defaultLimit;
        }

        /**
         * The value given to withLanguage becomes the region argument. The language argument comes
         * from the request, or from the default locale when the request has none.
         */
        public JourneyRequest build() {
            // Request modes and transport modes are mapped separately and then collected into one
            // set, so a value produced by both lists appears once.
            Set modes = (Set) Stream.concat(
                    request.getModes().stream().map(new EntryPlaceMapper(20)), request.getTransportModes().stream().map(new EntryPlaceMapper(21))).collect(Collectors.toSet());
            // A null accessibility is left out of the JSON entirely.
            String accessibility = request.isWheelChairAccessible() ? "wheelchair" : null;
            // For example, a default locale of de_DE gives "de".
            String lang = request.getLanguage() == null ? Locale.getDefault().getLanguage() : request.getLanguage();
            // For example, with defaultLimit 5, a request limit of 0 or -1 gives 5 and a limit of
            // 3 stays 3.
            int limit = request.getLimit() <= 0 ? this.defaultLimit : request.getLimit();
            // from and to are dereferenced without checks, so they must be present. via is
            // optional, and all four via values become null when it is absent.
            RouteRequestPoi from = request.getFrom();
            RouteRequestPoi via = request.getVia();
            RouteRequestPoi to = request.getTo();
            // The arguments are positional and must follow the constructor's parameter order
            // exactly, since many neighbouring parameters share a type.
            return new JourneyRequest(from.getId(), from.getName(), from.getLocation(), from.getUicId(),
                    via == null ? null : via.getId(), via == null ? null : via.getName(), via == null ? null : via.getLocation(), via == null ? null : via.getUicId(),
                    to.getId(), to.getName(), to.getLocation(), to.getUicId(), modes,
                    request.getArriveBy(), request.getDepartAfter(), request.getReturnArrival(), request.getReturnDeparture(), request.getMobilityServices(),
                    request.getNumAdults(), request.getNumChildren(), request.getSubscriptions(), accessibility, request.isDirect(), request.isCancelledExcluded(), request.isIntermodal(),
                    request.isLegReplacement(), lang, this.language, limit, request.getAfter(), request.getBefore(), request.getRequestGroupId(), request.getRoutingConstraints());
        }

        public Builder withLanguage(String lang) {
            this.language = lang;
            return this;
        }

    }

    /**
     * Writes a null or empty map as JSON null. Any other map is serialized with a fresh
     * ObjectMapper and written as a string, so {"a":["x"]} becomes "{\"a\":[\"x\"]}". The fresh
     * mapper does not carry the outer mapper's configuration.
     */
    public static final class SubscriptionsSerializer extends StdSerializer<Map<String, Set<String>>> {
        /**
         * Declares the handled type as Map<String, Set<String>>.
         */
        private SubscriptionsSerializer() {
            super(TypeFactory.defaultInstance().constructMapType(Map.class,
                    TypeFactory.defaultInstance().constructType(String.class),
                    TypeFactory.defaultInstance().constructCollectionType(Set.class, String.class)));
        }

        @Override
        public void serialize(Map<String, Set<String>> value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            if (value == null || value.isEmpty()) {
                gen.writeNull();
            } else {
                gen.writeString(new ObjectMapper().writeValueAsString(value));
            }
        }
    }

    @JsonProperty("accessibility")
    private final String accessibility;

    @JsonProperty("after")
    private final String after;

    @JsonProperty("arrivalTime")
    private final long arrivalTime;

    @JsonProperty("before")
    private final String before;

    @JsonProperty("departureTime")
    private final long departureTime;

    @JsonProperty("directOnly")
    private final boolean directOnly;

    @JsonProperty("excludeCancelledSearch")
    private final boolean excludeCancelledSearch;

    @JsonProperty("fromId")
    private final String fromId;

    /**
     * fromLat and fromLon are null unless LocationUtils.isValid accepts the position, and the same
     * holds for the via and to coordinates.
     */
    @JsonProperty("fromLat")
    private final Double fromLat;

    @JsonProperty("fromLon")
    private final Double fromLon;

    @JsonProperty("fromName")
    private final String fromName;

    @JsonProperty("fromUIC")
    private final String fromUic;

    @JsonProperty("intermodal")
    private final boolean intermodal;

    /**
     * A LinkedHashSet keeps constraints in the order they were given while dropping duplicates.
     */
    @JsonProperty("journeyConstraints")
    private final Set<RoutingConstraints> journeyConstraints;

    @JsonProperty("language")
    private final String language;

    @JsonProperty("legReplacement")
    private final boolean legReplacement;

    @JsonProperty("limit")
    private final int limit;

    /**
     * A HashSet drops duplicate modes but does not preserve their order.
     */
    @JsonProperty("modeList")
    private final Set<String> modes;

    @JsonProperty("mobilityServiceList")
    private final Set<String> mobilityServices;

    @JsonProperty("numAdults")
    private final Integer numAdults;

    @JsonProperty("numChildren")
    private final Integer numChildren;

    /**
     * Receives the value set through Builder.withLanguage.
     */
    @JsonProperty("region")
    private final String region;

    @JsonProperty("requestGroupId")
    private final String requestGroupId;

    @JsonProperty("returnArrivalTime")
    private final long returnArrivalTime;

    @JsonProperty("returnDepartureTime")
    private final long returnDepartureTime;

    /**
     * Held in a ConcurrentHashMap, so putAll throws a NullPointerException if the given map has
     * any null key or value.
     */
    @JsonProperty("subscriptions")
    @JsonSerialize(using = SubscriptionsSerializer.class)
    private final Map<String, Set<String>> subscriptions;

    @JsonProperty("toId")
    private final String toId;

    @JsonProperty("toLat")
    private final Double toLat;

    @JsonProperty("toLon")
    private final Double toLon;

    @JsonProperty("toName")
    private final String toName;

    @JsonProperty("toUIC")
    private final String toUic;

    @JsonProperty("viaId")
    private final String viaId;

    @JsonProperty("viaLat")
    private final Double viaLat;

    @JsonProperty("viaLon")
    private final Double viaLon;

    @JsonProperty("viaName")
    private final String viaName;

    @JsonProperty("viaUIC")
    private final String viaUic;

    /**
     * Supplies the default instance, with the locale's language and everything else empty, zero or
     * false.
     */
    private JourneyRequest() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, 0, null, null, null, null, null, false, false, false, false,
                Locale.getDefault().getLanguage(), null, 0, null, null, null, null);
    }

    public JourneyRequest(String fromId, String fromName, GeoPosition from, String fromUic,
            String viaId, String viaName, GeoPosition via, String viaUic,
            String toId, String toName, GeoPosition to, String toUic,
            Collection<String> modes, long arrivalTime, long departureTime, long returnArrivalTime, long returnDepartureTime,
            Collection<String> mobilityServices, Integer numberOfAdults, Integer numberOfChildren,
            Map<String, Set<String>> subscriptions, String accessibility, boolean direct,
            boolean flagExcludeCancelledSearch, boolean isIntermodalTrip, boolean isLegReplacement, String language, String region, int limit,
            String after, String before, String requestGroupId, Collection<RoutingConstraints> journeyConstraints) {
        // The collections are created before copying, so a null argument leaves an empty
        // collection rather than null.
        this.modes = new HashSet();
        this.mobilityServices = new HashSet();
        this.subscriptions = new ConcurrentHashMap();
        this.journeyConstraints = new LinkedHashSet();
        this.fromId = fromId;
        this.fromName = fromName;
        // The latitude and longitude are each checked with the same test, so they are either both
        // set or both null.
        this.fromLat = LocationUtils.isValid(from) ? Double.valueOf(from.latitude()) : null;
        this.fromLon = LocationUtils.isValid(from) ? Double.valueOf(from.longitude()) : null;
        this.fromUic = fromUic;
        this.viaId = viaId;
        this.viaName = viaName;
        this.viaLat = LocationUtils.isValid(via) ? Double.valueOf(via.latitude()) : null;
        this.viaLon = LocationUtils.isValid(via) ? Double.valueOf(via.longitude()) : null;
        this.viaUic = viaUic;
        this.toId = toId;
        this.toName = toName;
        this.toLat = LocationUtils.isValid(to) ? Double.valueOf(to.latitude()) : null;
        this.toLon = LocationUtils.isValid(to) ? Double.valueOf(to.longitude()) : null;
        this.toUic = toUic;
        if (modes != null) {
            this.modes.addAll(modes);
        }
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.returnArrivalTime = returnArrivalTime;
        this.returnDepartureTime = returnDepartureTime;
        if (mobilityServices != null) {
            this.mobilityServices.addAll(mobilityServices);
        }
        this.numAdults = numberOfAdults;
        this.numChildren = numberOfChildren;
        if (subscriptions != null) {
            this.subscriptions.putAll(subscriptions);
        }
        this.accessibility = accessibility;
        this.directOnly = direct;
        this.excludeCancelledSearch = flagExcludeCancelledSearch;
        this.intermodal = isIntermodalTrip;
        this.legReplacement = isLegReplacement;
        this.language = language;
        this.region = region;
        this.limit = limit;
        this.after = after;
        this.before = before;
        this.requestGroupId = requestGroupId;
        if (journeyConstraints != null) {
            this.journeyConstraints.addAll(journeyConstraints);
        }
    }
}

/*
 * Jackson model for a journey search response: outbound, return and alternative journeys, plus
 * search id, expiry, fare provider, fare data and paging context. The nested deserializer reads
 * the object as a tree, parses the journey arrays first and then builds alternative journeys
 * against those lists. Each scalar is looked up by one or more field names at the top level first
 * and then among nested fields.
 */
package com.cyletec.internal;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.routing.AlternativeJourney;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

@JsonDeserialize(using = JourneySearchResult.JourneySearchResultDeserializer.class)
public class JourneySearchResult {

    private final List<VibeJourney> outboundJourneys;

    private final List<VibeJourney> returnJourneys;

    private final List<AlternativeJourney> alternativeJourneys;

    private final String searchId;

    private final Instant searchExpiry;

    private final String fareProvider;

    private final String fareData;

    private final String pagingContext;

    /**
     * Each list is copied into a new ArrayList, and a null argument leaves its list empty, so the
     * getters never return null lists.
     */
    public JourneySearchResult(
            String searchId,
            Instant searchExpiry,
            String fareProvider,
            String fareData,
            String pagingContext,
            List<VibeJourney> outboundJourneys,
            List<VibeJourney> returnJourneys,
            List<AlternativeJourney> alternativeJourneys) {
        this.outboundJourneys = new ArrayList<>();
        this.returnJourneys = new ArrayList<>();
        this.alternativeJourneys = new ArrayList<>();
        this.searchId = searchId;
        this.searchExpiry = searchExpiry;
        this.fareProvider = fareProvider;
        this.fareData = fareData;
        this.pagingContext = pagingContext;
        if (outboundJourneys != null) {
            this.outboundJourneys.addAll(outboundJourneys);
        }
        if (returnJourneys != null) {
            this.returnJourneys.addAll(returnJourneys);
        }
        if (alternativeJourneys != null) {
            this.alternativeJourneys.addAll(alternativeJourneys);
        }
    }

    /**
     * The returned views are read-only; the backing lists belong to this object and cannot be
     * changed from outside.
     */
    public List<AlternativeJourney> getAlternativeJourneys() {
        return Collections.unmodifiableList(alternativeJourneys);
    }

    public String getFareData() {
        return fareData;
    }

    public String getFareProvider() {
        return fareProvider;
    }

    public List<VibeJourney> getOutboundJourneys() {
        return Collections.unmodifiableList(outboundJourneys);
    }

    public String getPagingContext() {
        return pagingContext;
    }

    public List<VibeJourney> getReturnJourneys() {
        return Collections.unmodifiableList(returnJourneys);
    }

    public Instant getSearchExpiry() {
        return searchExpiry;
    }

    public String getSearchId() {
        return searchId;
    }

    public static class JourneySearchResultDeserializer extends StdDeserializer<JourneySearchResult> {

        public JourneySearchResultDeserializer() {
            super(JourneySearchResult.class);
        }

        @Override
        public JourneySearchResult deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

            // The parser's codec is cast to ObjectMapper and used for every nested conversion
            // below.
            ObjectMapper groovyOwner = (ObjectMapper) p.getCodec();
            JsonToken token = p.currentToken();
            // Only a JSON object is accepted; any other current token ends in a
            // JsonMappingException.
            if (JsonToken.START_OBJECT == token) {
                TreeNode jsonTreeObject = p.readValueAsTree();

                // Outbound and return journeys are parsed before alternatives because each
                // alternative is built with references to both lists.
                List<VibeJourney> outboundJourneys = parseJourneys(
                        jsonTreeObject.get("outboundJourneys"),
                        groovyOwner,
                        ctxt);

                List<VibeJourney> returnJourneys = parseJourneys(
                        jsonTreeObject.get("returnJourneys"),
                        groovyOwner,
                        ctxt);

                TreeNode alternativeJourneysJsonNode = jsonTreeObject.get("alternativeJourneys");
                // Alternatives are mapped on a parallel stream over an ORDERED spliterator, so
                // Collectors.toList keeps the array order; entries that fail are dropped as nulls.
                // A missing or non-array field gives null, which the constructor turns into an
                // empty list.
                List<AlternativeJourney> alternativeJourneys = alternativeJourneysJsonNode != null && alternativeJourneysJsonNode.isArray() ? StreamSupport.stream(Spliterators.spliteratorUnknownSize(((ArrayNode) alternativeJourneysJsonNode).iterator(), Spliterator.ORDERED), true)
                        .map(jsonNode -> JourneySearchResultDeserializer.toAlternativeJourney(
                                outboundJourneys,
                                returnJourneys,
                                groovyOwner,
                                jsonNode))
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList()) : null;
                // "searchId" is tried before "searchID"; the first name that yields a node is
                // used.
                String searchId = readFirstValue(groovyOwner, jsonTreeObject, String.class, "searchId", "searchID");
                Long searchExpiryL = readFirstValue(groovyOwner, jsonTreeObject, Long.class, "searchExpiry");
                String fareProvider = readFirstValue(groovyOwner, jsonTreeObject, String.class, "fareProvider");
                String fareData = readFirstValue(groovyOwner, jsonTreeObject, String.class, "fareData");
                String pagingContext = readFirstValue(groovyOwner, jsonTreeObject, String.class, "pagingContext");

                return new JourneySearchResult(
                        searchId,
                        searchExpiryL != null ? Instant.ofEpochMilli(searchExpiryL) : null,
                        fareProvider,
                        fareData,
                        pagingContext,
                        outboundJourneys,
                        returnJourneys,
                        alternativeJourneys);
            } else {
                //current token is not what we expect
                throw JsonMappingException.from(p, "not a json object");
            }
        }

        /**
         * Public static entry point to parseAlternativeJourney for use outside this deserializer.
         */
        public static AlternativeJourney toAlternativeJourney(List<VibeJourney> outboundJourneys,
                                                              List<VibeJourney> returnJourneys,
                                                              ObjectMapper groovyOwner,
                                                              JsonNode alternativeJourneyNode) {
            return parseAlternativeJourney(outboundJourneys, returnJourneys, groovyOwner, alternativeJourneyNode);
        }

        public static JsonNode findObjectValue(TreeNode json, String fieldName) {
            return findNodeValue(json, fieldName);
        }

        /**
         * Returns null when the node is not an object or when building it throws IOException; the
         * caller filters these nulls out.
         */
        private static AlternativeJourney parseAlternativeJourney(List<VibeJourney> outboundJourneys,
                                                                  List<VibeJourney> returnJourneys,
                                                                  ObjectMapper yourOwner,
                                                                  JsonNode alternativeJourneyNode) {
            AlternativeJourney alternativeJourney = null;
            try {
                if (alternativeJourneyNode.isObject()) {
                    alternativeJourney = AlternativeJourneysResponse.AlternativeJourneysDeserializer.createAlternativeJourney(
                            (ObjectNode) alternativeJourneyNode,
                            outboundJourneys,
                            returnJourneys,
                            yourOwner);
                }
            } catch (IOException ignore) {
            }
            return alternativeJourney;
        }

        /**
         * The top-level field wins; only when it is absent does Jackson's findValue search nested
         * objects for the first field with that name. Callers must pass an object node, since the
         * tree is cast to ObjectNode.
         */
        private static JsonNode findNodeValue(TreeNode json, String fieldName) {
            JsonNode topLevelValue = ((ObjectNode) json).get(fieldName);
            return topLevelValue != null ? topLevelValue : ((ObjectNode) json).findValue(fieldName);
        }

        /**
         * Example: with names ("searchId", "searchID") and only "searchID" present, the first
         * lookup gives null and is filtered out, and the second node is converted to
         * resultValueClass. A non-object tree or no match returns null.
         */
        public static <T> T readFirstValue(ObjectMapper jsonMapper,
                                           TreeNode jsonTreeNode,
                                           Class<T> resultValueClass,
                                           String... names) throws JsonProcessingException {
            JsonNode valueJsonNode = null;
            if (jsonTreeNode.isObject()) {
                valueJsonNode = Arrays.stream(names)
                        .map(name -> JourneySearchResultDeserializer.findObjectValue(jsonTreeNode, name))
                        .filter(Objects::nonNull)
                        .findFirst()
                        .orElse(null);
            }
            return valueJsonNode != null ?
                    jsonMapper.treeToValue(valueJsonNode, resultValueClass) : null;
        }

        private static List<VibeJourney> parseJourneys(TreeNode journeysJsonNode,
                                                       ObjectMapper jsonMapper,
                                                       DeserializationContext ctxt) throws IOException {

            // A missing or non-array field gives an immutable empty list; otherwise the array is
            // read as List<VibeJourney> through a collection type built from the context's type
            // factory.
            List<VibeJourney> journeys = Collections.emptyList();
            if (journeysJsonNode != null && journeysJsonNode.isArray()) {
                ArrayNode arrayNode = (ArrayNode) journeysJsonNode;
                journeys = jsonMapper.readerFor(
                                ctxt.getTypeFactory().constructCollectionType(List.class, VibeJourney.class))
                        .<List<VibeJourney>>readValue(arrayNode);
            }

            return journeys;
        }
    }
}

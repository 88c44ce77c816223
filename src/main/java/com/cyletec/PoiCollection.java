/*
 * Deserializes JSON into a list of POIs, accepting either an object or a bare array. For an
 * object, the businessChains and mobilityServices arrays are read first. Each entry of pois is
 * then matched by id to a chain, or by source id and name to a service, and converted to a Poi.
 * Entries that are not objects or fail to bind are dropped. The collection copies its three input
 * lists and exposes only the POIs.
 */
package com.cyletec;

import com.cyletec.model.domain.mobility.MobilityService;
import com.cyletec.model.domain.place.BusinessChain;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Jackson routes every read of this type through the nested deserializer below instead of its
 * default bean handling.
 */
@JsonDeserialize(using = PoiCollection.PoiCollectionDeserializer.class)
final class PoiCollection {
    /**
     * Filled once in the constructor and not changed by any method here.
     */
    private final List<Poi> pois;
    private final List<BusinessChain> businessChains;
    private final List<MobilityService> mobilityServices;

    /**
     * Copies each argument into a fresh ArrayList, so later changes to the caller's lists do not
     * reach this object. A null argument leaves that list empty, which is how the array and
     * fallback branches of deserialize pass no chains or services.
     */
    public PoiCollection(List<Poi> pois, List<BusinessChain> businessChains, List<MobilityService> mobilityServices) {
        this.pois = new ArrayList<>();
        this.businessChains = new ArrayList<>();
        this.mobilityServices = new ArrayList<>();
        if (pois != null) {
            this.pois.addAll(pois);
        }
        if (businessChains != null) {
            this.businessChains.addAll(businessChains);
        }
        if (mobilityServices != null) {
            this.mobilityServices.addAll(mobilityServices);
        }
    }

    /**
     * Returns a read-only view: any change attempt throws UnsupportedOperationException, while
     * reads see the internal list directly.
     */
    public List<Poi> getPois() {
        return Collections.unmodifiableList(this.pois);
    }

    /**
     * Has no fields of its own; all work happens in deserialize and the static helpers.
     */
    public static final class PoiCollectionDeserializer extends StdDeserializer<PoiCollection> {
        public PoiCollectionDeserializer() {
            super(PoiCollection.class);
        }

        /**
         * Public static entry points that forward unchanged to the private helpers below, giving
         * other classes the same chain and service matching, node tagging and safe parsing.
         */
        public static boolean isMatchingService(String sourceId, String sourceName, MobilityService service) {
            return matchesService(sourceId, sourceName, service);
        }

        public static void applyBusinessChain(ObjectNode objectNode, BusinessChain chain) {
            putBusinessChain(objectNode, chain);
        }

        public static void applyMobilityService(ObjectNode objectNode, MobilityService service) {
            putMobilityService(objectNode, service);
        }

        /**
         * The raw lists are passed on unchecked. businessChains must hold BusinessChain elements
         * and mobilityServices must hold MobilityService elements, otherwise the matching lambdas
         * throw ClassCastException.
         */
        public static Poi toPoi(List businessChains, List mobilityServices, DeserializationContext ctxt, JsonNode jsonNode) {
            return parsePoiSafely(businessChains, mobilityServices, ctxt, jsonNode);
        }

        public static boolean isMatchingChain(String chainId, BusinessChain chain) {
            return matchesChain(chainId, chain);
        }

        /**
         * Reads the node's type and acts on it before binding. A business location looks up its
         * chain by businessChainId, a mobility type looks up its service by source id and name,
         * and any other type is bound as is. Returns null only when a mobility node lacks a source
         * field; binding errors propagate as IOException.
         */
        private static Poi parsePoiNode(ObjectNode objectNode, List<BusinessChain> businessChains, List<MobilityService> mobilityServices, DeserializationContext context) throws IOException {
            PlaceType2 poi = EnumConverter.fromString(PlaceType2.class, objectNode.get("type").asText());
            if (PlaceType2.BUSINESS_LOCATION == poi) {
                JsonNode jsonNode = objectNode.get("businessChainId");
                if (jsonNode != null) {
                    String businessChainId = jsonNode.asText();
                    // Only the first chain with an equal id is passed on; a node with no match, or
                    // without businessChainId, is bound unchanged.
                    businessChains.stream().filter(chain -> Objects.equals(chain.getId(), businessChainId))
                            .findFirst().ifPresent(new ObjectNodeConsumer(objectNode, 0));
                }
            } else {
                // Builds the set of the three mobility place types. The duplicate check rejects a
                // repeated entry, which these three distinct constants never trigger.
                Object[] placeTypes = {PlaceType2.MOBILITY_SERVICE_POINT, PlaceType2.MOBILITY_STATION, PlaceType2.SHARED_VEHICLE_LOCATION};
                HashSet set = new HashSet<>(3);
                for (int i = 0; i < 3; i++) {
                    Object placeType = placeTypes[i];
                    Objects.requireNonNull(placeType);
                    if (!set.add(placeType)) {
                        throw new IllegalArgumentException("duplicate element: " + placeType);
                    }
                }
                if (Collections.unmodifiableSet(set).contains(poi)) {
                    JsonNode jsonNode2 = objectNode.get("mobilityServiceSourceId");
                    JsonNode jsonNode3 = objectNode.get("mobilityServiceSourceName");
                    // Both source fields are required here, unlike businessChainId above: missing
                    // either one drops the whole POI rather than binding it without a service.
                    if (jsonNode2 == null || jsonNode3 == null) {
                        return null;
                    }
                    String sourceId = jsonNode2.asText();
                    String sourceName = jsonNode3.asText();
                    // A service matches only when both sourceId and sourceName are equal, so two
                    // services that share an id but not a name stay distinct.
                    mobilityServices.stream().filter(service -> Objects.equals(service.getSourceId(), sourceId) && Objects.equals(service.getSourceName(), sourceName))
                            .findFirst().ifPresent(new ObjectNodeConsumer(objectNode, 1));
                }
            }
            // Binds the node, after any change made above, through the context, so Poi's own
            // Jackson mapping applies.
            return context.readTreeAsValue(objectNode, Poi.class);
        }

        /**
         * Turns every non-object element and every IOException into null, so one bad entry cannot
         * abort the whole list; the caller filters the nulls out.
         */
        private static Poi parsePoiSafely(List list, List list2, DeserializationContext ctxt, JsonNode jsonNode) {
            try {
                if (!jsonNode.isObject()) {
                    return null;
                }
                return parsePoiNode((ObjectNode) jsonNode, list, list2, ctxt);
            } catch (IOException unused) {
                return null;
            }
        }

        /**
         * Returns an empty immutable list when businessChains is absent or not an array. For
         * example, a payload with only pois yields no chains, and every business location then
         * binds without one. Otherwise the array is read as List<BusinessChain> with the parser's
         * mapper.
         */
        private static List<BusinessChain> readBusinessChains(TreeNode treeNode, ObjectMapper objectMapper, DeserializationContext deserializationContext) throws IOException {
            List list = Collections.EMPTY_LIST;
            TreeNode chainsNode = treeNode.get("businessChains");
            if (chainsNode == null || !chainsNode.isArray()) {
                return list;
            }
            return (List) objectMapper.readerFor(deserializationContext.getTypeFactory().constructCollectionType(List.class, BusinessChain.class)).readValue((ArrayNode) chainsNode);
        }

        private static void putMobilityService(ObjectNode objectNode, MobilityService service) {
            objectNode.putPOJO("mobilityService", service);
        }

        private static void putBusinessChain(ObjectNode objectNode, BusinessChain chain) {
            objectNode.putPOJO("businessChain", chain);
        }

        private static boolean matchesChain(String chainId, BusinessChain chain) {
            return Objects.equals(chainId, chain.getId());
        }

        private static boolean matchesService(String sourceId, String sourceName, MobilityService service) {
            return Objects.equals(sourceId, service.getSourceId()) && Objects.equals(sourceName, service.getSourceName());
        }

        /**
         * Same contract as readBusinessChains, for the mobilityServices field; it reads no
         * instance state.
         */
        private List<MobilityService> readMobilityServices(TreeNode treeNode, ObjectMapper objectMapper, DeserializationContext deserializationContext) throws IOException {
            List list = Collections.EMPTY_LIST;
            TreeNode servicesNode = treeNode.get("mobilityServices");
            if (servicesNode == null || !servicesNode.isArray()) {
                return list;
            }
            return (List) objectMapper.readerFor(deserializationContext.getTypeFactory().constructCollectionType(List.class, MobilityService.class)).readValue((ArrayNode) servicesNode);
        }

        @Override // com.fasterxml.jackson.databind.deser.std.StdDeserializer, com.fasterxml.jackson.databind.JsonDeserializer
        public PoiCollection deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            // The codec is cast to ObjectMapper, so this deserializer requires a parser created by
            // an ObjectMapper.
            ObjectMapper objectMapper = (ObjectMapper) jsonParser.getCodec();
            JsonToken token = jsonParser.currentToken();
            // Dispatches on the current token: an object carries pois plus lookup tables, an array
            // is a plain POI list, and anything else gives an empty collection.
            if (JsonToken.START_OBJECT == token) {
                TreeNode treeNode = jsonParser.readValueAsTree();
                // Chains and services are read from the tree before the pois, so every POI is
                // matched against the complete tables whatever the field order in the JSON.
                List<BusinessChain> list = readBusinessChains(treeNode, objectMapper, deserializationContext);
                List<MobilityService> list2 = readMobilityServices(treeNode, objectMapper, deserializationContext);
                // Streams the pois array sequentially, keeping its order, and collects only the
                // POIs that bound.
                List pois = (List) StreamSupport.stream(Spliterators.spliteratorUnknownSize(((ArrayNode) treeNode.get("pois")).iterator(), 16), false).map(node -> {
                    // Each POI node is enriched with its chain or service; a skipped one maps to null.
                    return parsePoiSafely(list, list2, deserializationContext, node);
                }).filter(Objects::nonNull).collect(Collectors.toList());
                return new PoiCollection(pois, list, list2);
            } else if (JsonToken.START_ARRAY == token) {
                // A bare array is bound straight to List<Poi>, with no enrichment and no
                // per-element null filtering, so a malformed element fails the whole read instead
                // of being skipped.
                return new PoiCollection((List) deserializationContext.readValue(jsonParser, deserializationContext.getTypeFactory().constructCollectionType(List.class, Poi.class)), null, null);
            } else {
                // Covers any other token, such as a scalar, by returning a collection with three
                // empty lists.
                return new PoiCollection(null, null, null);
            }
        }
    }
}

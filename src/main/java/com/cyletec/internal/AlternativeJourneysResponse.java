/*
 * Turns a JSON routing response into a single journey plus a list of alternative journeys. The
 * custom deserializer reads the whole object as a tree and maps the outbound and return journey
 * arrays first. It then resolves each entry of the alternatives array by its journey id against
 * those two lists, adding an optional differentiator, group and via POI. Entries that carry an
 * originalJourneyId add that id to a shared list, and one of those ids that matches a known
 * journey becomes the response's journey. A via POI is looked up among the legs' endpoints and
 * their route sections' endpoints; if none matches, a tracking event is reported and the
 * alternative is kept without one.
 */
package com.cyletec.internal;

import com.cyletec.CompletableFactory;
import com.cyletec.JourneyDifferentiator;
import com.cyletec.TransportType2;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.journey.VibeSection;
import com.cyletec.model.domain.place.Poi;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

@JsonDeserialize(using = AlternativeJourneysResponse.AlternativeJourneysDeserializer.class)
public final class AlternativeJourneysResponse {

    private final VibeJourney journey;
    /**
     * Always non-null: the constructor copies into it and the getter only exposes a read-only
     * view.
     */
    private final List<AlternativeJourney> alternatives = new ArrayList<>();

    /**
     * A null alternatives list, which the deserializer passes when the array is missing, leaves
     * this list empty, so getAlternatives never returns null.
     */
    public AlternativeJourneysResponse(final VibeJourney journey, final List<AlternativeJourney> alternatives) {
        this.journey = journey;
        if (alternatives != null) {
            this.alternatives.addAll(alternatives);
        }
    }

    public List<AlternativeJourney> getAlternatives() {
        // A read-only view, not a copy, over the internal list.
        return Collections.unmodifiableList(alternatives);
    }

    public VibeJourney getJourney() {
        return journey;
    }

    /**
     * Both leg POIs and viaPoiId must be non-null, because getId and equals are called on them
     * directly. The leg's own endpoints are checked before its route sections.
     */
    private static Poi findPoiInLeg(final String viaPoiId, final VibeLeg leg) {
        if (viaPoiId.equals(leg.getDeparturePoi().getId())) {
            return leg.getDeparturePoi();
        } else if (viaPoiId.equals(leg.getArrivalPoi().getId())) {
            return leg.getArrivalPoi();
        } else if (leg.getRoute() != null) {
            // If the id occurs in more than one section, findAny does not fix which match is
            // returned.
            return leg.getRoute().getSections().stream()
                    .map(section -> findPoiInSection(viaPoiId, section))
                    .filter(Objects::nonNull)
                    .findAny()
                    .orElse(null);
        }
        return null;
    }

    private static Poi findPoiInSection(final String viaPoiId, final VibeSection section) {
        if (viaPoiId.equals(section.getDeparturePoi().getId())) {
            return section.getDeparturePoi();
        } else if (viaPoiId.equals(section.getArrivalPoi().getId())) {
            return section.getArrivalPoi();
        }
        return null;
    }

    /**
     * Returns null when no leg or section endpoint has this id, which makes the caller report the
     * POI as not found.
     */
    private static Poi findPoiInJourney(final String viaPoiId, final VibeJourney journey) {
        return journey.getLegs().stream()
                .map(leg -> findPoiInLeg(viaPoiId, leg))
                .filter(Objects::nonNull)
                .findAny()
                .orElse(null);
    }

    public static class AlternativeJourneysDeserializer extends StdDeserializer<AlternativeJourneysResponse> {

        public AlternativeJourneysDeserializer() {
            super(AlternativeJourneysResponse.class);
        }

        @Override
        public AlternativeJourneysResponse deserialize(
                final JsonParser p,
                final DeserializationContext ctxt
        ) throws IOException {
            // The parser's codec must be an ObjectMapper; any other codec makes this cast throw.
            final ObjectMapper mapper = (ObjectMapper) p.getCodec();

            // The parser must be positioned on the opening brace of the object.
            if(JsonToken.START_OBJECT != p.currentToken()) {
                throw JsonMappingException.from(p, "not a json object");
            }

            final TreeNode root = p.readValueAsTree();
            // The journeys are read before the alternatives because each alternative only
            // references a journey by id. A missing or non-array field gives an empty list.
            final List<VibeJourney> outboundJourneys = readJourneys(root.get("outboundJourneys"), mapper, ctxt);
            final List<VibeJourney> returnJourneys = readJourneys(root.get("returnJourneys"), mapper, ctxt);

            // filled from the parallel stream below
            final List<String> invalidJourneyIds = Collections.synchronizedList(new ArrayList<>());

            final List<AlternativeJourney> alternatives;
            final TreeNode node = root.get("alternativeJourneys");
            if (node != null && node.isArray()) {
                final ArrayNode alternativeJourneysNode = (ArrayNode) node;
                // A parallel stream, so entries are built on several threads; this is why
                // invalidJourneyIds is synchronized. Because the spliterator is ORDERED, collect
                // keeps the array order. Null elements, and entries that fail or don't resolve,
                // are dropped.
                alternatives = StreamSupport.stream(Spliterators.spliteratorUnknownSize(alternativeJourneysNode.iterator(), Spliterator.ORDERED), true)
                        .filter(Objects::nonNull)
                        .map(AlternativeJourneysDeserializer::asObjectNode)
                        .map(objectNode -> buildAlternativeJourney(mapper, invalidJourneyIds, outboundJourneys, returnJourneys, objectNode))
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
            } else {
                // This null becomes an empty list in the constructor.
                alternatives = null;
            }

            // Example: if the collected ids are j9 and j2 and only j2 exists among the journeys,
            // the response journey is j2. If no id matches, it is null.
            final VibeJourney journey = invalidJourneyIds.stream()
                    .map(alternative -> findJourney(alternative, outboundJourneys, returnJourneys))
                    .filter(Objects::nonNull)
                    .findAny()
                    .orElse(null);

            return new AlternativeJourneysResponse(journey, alternatives);
        }

        private static List<VibeJourney> readJourneys(
                final TreeNode journeysNode,
                final ObjectMapper mapper,
                final DeserializationContext context
        ) throws IOException {
            if (journeysNode != null && journeysNode.isArray()) {
                // Binds the array node directly as List<VibeJourney> through the mapper.
                return mapper.readerFor(context.getTypeFactory().constructCollectionType(List.class, VibeJourney.class))
                        .readValue((ArrayNode) journeysNode);
            } else {
                return Collections.emptyList();
            }
        }

        /**
         * The originalJourneyId is recorded before the alternative is built, so it is collected
         * even when the entry is later dropped. Any IOException, including JSON processing errors
         * from createAlternativeJourney, yields null and the entry is skipped.
         */
        private static AlternativeJourney buildAlternativeJourney(
                final ObjectMapper mapper,
                final List<String> invalidJourneyIds,
                final List<VibeJourney> outboundJourneys,
                final List<VibeJourney> returnJourneys,
                final ObjectNode itemNode
        ) {
            try {
                final String originalJourneyId = JourneySearchResult.JourneySearchResultDeserializer.readFirstValue(mapper, itemNode, String.class, "originalJourneyId");
                if (originalJourneyId != null) {
                    invalidJourneyIds.add(originalJourneyId);
                }
                return createAlternativeJourney(itemNode, outboundJourneys, returnJourneys, mapper);
            } catch (final IOException e) {
            }
            return null;
        }

        /**
         * Returns null for a null node, for a missing journey id, or for an id found in neither
         * journey list.
         */
        public static AlternativeJourney createAlternativeJourney(
                final ObjectNode node,
                final List<VibeJourney> outboundJourneys,
                final List<VibeJourney> returnJourneys,
                final ObjectMapper mapper
        ) throws JsonProcessingException {
            if(node == null) {
                return null;
            }
            // The id is looked up under either key spelling.
            final String journeyId = JourneySearchResult.JourneySearchResultDeserializer.readFirstValue(mapper, node, String.class, "journeyId", "journeyID");
            final VibeJourney journey;
            if(journeyId != null) {
                journey = findJourney(journeyId, outboundJourneys, returnJourneys);
            } else {
                return null;
            }

            if (journey != null) {
                final AlternativeJourney.Builder builder = new AlternativeJourney.Builder(journey);
                final JourneyDifferentiator differentiator = JourneySearchResult.JourneySearchResultDeserializer.readFirstValue(mapper, node, JourneyDifferentiator.class, "differentiator");
                if (differentiator != null) {
                    builder.setDifferentiator(differentiator);
                }

                // The group can come from either the group or the nudgeType field.
                final TransportType2 group = JourneySearchResult.JourneySearchResultDeserializer.readFirstValue(mapper, node, TransportType2.class, "group", "nudgeType");
                if (group != null) {
                    builder.setGroup(group);
                }

                final String viaPoiId = JourneySearchResult.JourneySearchResultDeserializer.readFirstValue(mapper, node, String.class, "viaPoi");
                if (viaPoiId != null) {
                    final Poi viaPoi = findPoiInJourney(viaPoiId, journey);
                    if(viaPoi == null) {
                        // The report is built lazily through a supplier. The alternative is still
                        // built, only without a via POI.
                        CompletableFactory.report(() -> viaPoiNotFound(viaPoiId, journeyId));
                    } else {
                        builder.setViaPoi(viaPoi);
                    }
                }

                return builder.build();
            }
            return null;
        }

        private static TrackingEvent viaPoiNotFound(
                final String viaPoiId,
                final String journeyId
        ) {
            // The event carries both ids so that the unmatched POI can be traced to its journey.
            return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder("ClientRoutingAlternativeResponse deserialization", null)
                    .withMessage("Via POI not found for id: " + viaPoiId + ", journeyId: " + journeyId))
                    .build();
        }

        private static VibeJourney findJourney(
                final String journeyId,
                final List<VibeJourney> outboundJourneys,
                final List<VibeJourney> returnJourneys
        ) {
            // Outbound journeys are searched first, and the return list only when there is no
            // outbound match, so an id present in both resolves to the outbound journey.
            return outboundJourneys.stream()
                    .filter(vibeJourney -> journeyId.equals(vibeJourney.getId()))
                    .findAny()
                    .or(() -> returnJourneys.stream().filter(vibeJourney -> journeyId.equals(vibeJourney.getId())).findAny())
                    .orElse(null);
        }

        private static ObjectNode asObjectNode(final JsonNode node) {
            // Unchecked cast: a non-object array element throws ClassCastException, which is not
            // caught by buildAlternativeJourney.
            return (ObjectNode) node;
        }
    }
}

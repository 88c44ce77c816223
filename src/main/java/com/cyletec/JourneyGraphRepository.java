/*
 * Builds and stores a node graph for a journey and answers lookups against the stored one.
 * saveJourney reuses the stored graph when JourneyMapping accepts it for the journey; otherwise it
 * builds a list of node keys, three per leg. Departure, leg and arrival keys may carry a second
 * integer, either the position of an earlier leg node or the slot of the leg's own departure, when
 * proximity matchers of legs overlap. Node building runs lazily inside fromCallable, and storage,
 * update and lookup all go through the one GraphProvider. Public static methods forward to the
 * private helpers with the same arguments.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.place.Poi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.IntStream;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public class JourneyGraphRepository implements JourneyGraphSource {
    /**
     * Single store for the graph; every read and write in this class goes through it.
     */
    private final GraphProvider<JourneyGraph> graphProvider;

    private Single findNodeNamed(String s, JourneyGraph graph) {
        // Only the first node accepted by LegIdPredicate is used; when none matches,
        // EmptyGraphSupplier provides the Single instead.
        return (Single) graph.getNodes()
                .stream()
                .filter(new com.cyletec.LegIdPredicate(s, 4))
                .findFirst()
                .map(new com.cyletec.SwitchFunction(this, 7))
                .orElseGet(new com.cyletec.EmptyGraphSupplier(3));
    }

    private Single resolveGraphFor(JourneyGraph graph) {
        // andThen emits the graph only after store completes; a failed store ends the Single with
        // that error, and the graph is not emitted.
        return graphProvider.store(graph)
                .andThen(Single.just(graph));
    }

    private static Single buildGraphState(VibeJourney journey, List nodes) {
        return Single.just(new JourneyGraph(journey.getId(), nodes));
    }

    private static JourneyGraph missingGraphValue() {
        throw new IllegalStateException("No graph available");
    }

    public static String legNodeKey(VibeLeg vibeLeg, Poi poi) {
        // Example: leg id L1 with POI source id P9 gives L1_P9, and with no POI it gives L1. A leg
        // whose departure or arrival POI is null therefore shares its plain leg key.
        String key = vibeLeg.getId();
        return poi == null ? key : key + "_" + poi.getSourceId();
    }

    private static Optional nodeIfPresent(LegNodeKey id, JourneyGraph graph) {
        // A hit returns a new graph with the same journey id and node list plus the given id; the
        // passed graph is not modified.
        return graph.containsNode(id) ? Optional.of(new JourneyGraph(graph.getJourneyId(), graph.getNodes(), id)) : Optional.empty();
    }

    // Adds the departure, leg and arrival nodes of one leg, linking them to nodes of earlier legs they touch.
    private static void addLegNodes(List legs, Map map, Integer[] startIndex, int[] index, List nodeIds, int index2) {
        // One-element arrays act as mutable holders so the lambda below can reassign these keys.
        final LegNodeKey[] arrivalNodeId = new LegNodeKey[1];
        final LegNodeKey[] departureNodeId = new LegNodeKey[1];
        final LegNodeKey[] nodeId = new LegNodeKey[1];
        VibeLeg leg = (VibeLeg) legs.get(index2);
        departureNodeId[0] = new LegNodeKey(legNodeKey(leg, leg.getDeparturePoi()));
        nodeId[0] = new LegNodeKey(legNodeKey(leg, null));
        arrivalNodeId[0] = new LegNodeKey(legNodeKey(leg, leg.getArrivalPoi()));
        try {
            // A leg without a matcher in the map keeps its three plain keys, and no earlier leg is
            // scanned.
            RouteProximityMatcher legMatcher = (RouteProximityMatcher) map.get(leg.getId());
            if(legMatcher != null) {
                final boolean[] foundDeparture = new boolean[1];
                final boolean[] foundArrival = new boolean[1];
                final boolean[] foundNode = new boolean[1];
                // Only legs before this one are scanned, and each flag stops a later match from
                // overwriting the first one found.
                IntStream.range(0, index2)
                        .forEach(i -> {
                            VibeLeg otherLeg = (VibeLeg) legs.get(i);
                            RouteProximityMatcher otherMatcher = (RouteProximityMatcher) map.get(otherLeg.getId());
                            if(otherMatcher != null) {
                                if(!foundDeparture[0] && otherMatcher.matches(leg.getDeparturePoi())) {
                                    // Links take startIndex, the leg-node position of the last
                                    // non-walking leg, and fall back to index, the last leg node
                                    // of any mode, when no non-walking leg has been seen yet.
                                    departureNodeId[0] = new LegNodeKey(legNodeKey(leg, leg.getDeparturePoi()), startIndex[0] == null ? index[0] : startIndex[0].intValue());
                                    foundDeparture[0] = true;
                                }
                                if(!foundArrival[0] && otherMatcher.matches(leg.getArrivalPoi())) {
                                    // nodeIds.size() is the slot this leg's departure key is about
                                    // to take, so a matched arrival refers to its own departure.
                                    // Example: after two legs the list holds six keys, so a third
                                    // leg's arrival gets 6.
                                    arrivalNodeId[0] = new LegNodeKey(legNodeKey(leg, leg.getArrivalPoi()), nodeIds.size());
                                    foundArrival[0] = true;
                                }
                                // Unlike the two checks above, this one applies this leg's matcher
                                // to the earlier leg's departure and arrival POIs.
                                if(!foundNode[0] && (legMatcher.matches(otherLeg.getDeparturePoi()) || legMatcher.matches(otherLeg.getArrivalPoi()))) {
                                    nodeId[0] = new LegNodeKey(legNodeKey(leg, null), startIndex[0] == null ? index[0] : startIndex[0].intValue());
                                    foundNode[0] = true;
                                }
                            }
                        });
            }
        } catch(Throwable th) {
            // If the scan throws, the keys and indices are still updated before the error
            // propagates, so the list still gains three keys for this leg.
            nodeIds.add(departureNodeId[0]);
            nodeIds.add(nodeId[0]);
            nodeIds.add(arrivalNodeId[0]);
            index[0] = nodeIds.indexOf(nodeId[0]);
            if(leg.getTransitMode() != TransitMode.WALKING) {
                startIndex[0] = Integer.valueOf(index[0]);
            }
            throw th;
        }
        nodeIds.add(departureNodeId[0]);
        nodeIds.add(nodeId[0]);
        nodeIds.add(arrivalNodeId[0]);
        index[0] = nodeIds.indexOf(nodeId[0]);
        // Walking legs move index but not startIndex, so later links skip past them to the last
        // non-walking leg.
        if(leg.getTransitMode() != TransitMode.WALKING) {
            startIndex[0] = Integer.valueOf(index[0]);
        }
    }

    private static boolean nodeIdMatchesStatic(String s, LegNodeKey nodeKey) {
        return s.equals(nodeKey.getKey());
    }

    private static Single missingNodeFailure() {
        return Single.error(new IllegalArgumentException("NodeId is not present in graph"));
    }

    private static JourneyGraph missingGraphStub() {
        throw new IllegalStateException("No graph available");
    }

    public Single<JourneyGraph> addNodeToGraph(LegNodeKey id) {
        // find runs only after update completes; an empty result right after the update becomes an
        // IllegalStateException error.
        return graphProvider.update(new com.cyletec.GraphRequest(5), new com.cyletec.GraphNodeMapper(id, 20))
                .andThen(graphProvider.find()
                        .switchIfEmpty(Single.error(new IllegalStateException("Unexpected error, graph missing - but was just edited"))));
    }

    @Override  // JourneyGraphSource
    public Single<JourneyGraph> fetchJourney(String s) {
        // The stored graph is fetched first, then it and s are handed to GraphLookupFunction.
        Single<JourneyGraph> graphSingle = graphProvider.get(new GraphRequest(6));
        GraphLookupFunction lookup = new GraphLookupFunction(24, this, s);
        return new SingleFlatMapOrMap(graphSingle, lookup, 0);
    }

    @Override  // JourneyGraphSource
    public Single<JourneyGraph> saveJourney(VibeJourney journey, Map<String, RouteProximityMatcher> pairedLegs) {
        Maybe<JourneyGraph> storedGraph = graphProvider.find();
        JourneyMapping sameJourney = new JourneyMapping(journey, 0);
        // The stored graph survives only if JourneyMapping accepts it for this journey; otherwise
        // the Maybe is empty.
        Maybe matchingGraph = new MaybeFlatMap(storedGraph, sameJourney, 0);
        Single<JourneyGraph> builtGraph = buildGraphFlow(journey, pairedLegs);
        com.cyletec.GraphNodeMapper resolver = new com.cyletec.GraphNodeMapper(this, 21);
        // switchIfEmpty subscribes to the built graph only when no matching stored graph exists,
        // so node building is skipped whenever a stored graph is reused.
        return matchingGraph.switchIfEmpty(new SingleFlatMapOrMap(builtGraph, resolver, 0));
    }

    private static Maybe journeyLookup(VibeJourney journey, JourneyGraph graph) {
        // The ids are compared with equals on the journey's id, so a null journey id throws
        // NullPointerException.
        return journey.getId().equals(graph.getJourneyId()) ? Maybe.just(graph) : Maybe.empty();
    }

    private Single<JourneyGraph> buildGraphFlow(VibeJourney journey, Map<String, RouteProximityMatcher> pairedLegs) {
        // fromCallable defers node building until subscription and turns any exception it throws
        // into an error of the Single.
        Single graphSource = Single.fromCallable(new TaskCallable(3, journey, pairedLegs));
        JourneyMapping mapping = new JourneyMapping(journey, 1);
        return new SingleFlatMapOrMap(graphSource, mapping, 0);
    }

    private static List collectLegNodes(VibeJourney journey, Map pairedLegs) {
        return buildLegNodes(journey, pairedLegs);
    }

    public static List legNodes(VibeJourney journey, Map pairedLegs) {
        return collectLegNodes(journey, pairedLegs);
    }

    public static JourneyGraph missingGraphNode() {
        return missingGraphStub();
    }

    public static List<LegNodeKey> buildLegNodes(VibeJourney journey, Map<String, RouteProximityMatcher> pairedLegs) {
        List legs = journey.getLegs();
        // A journey with no legs yields the shared immutable empty list, so callers must not add
        // to it.
        if(legs.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList nodeKeys = new ArrayList();
        VibeLeg first = (VibeLeg) legs.get(0);
        nodeKeys.add(new LegNodeKey(legNodeKey(first, first.getDeparturePoi())));
        nodeKeys.add(new LegNodeKey(legNodeKey(first, null)));
        nodeKeys.add(new LegNodeKey(legNodeKey(first, first.getArrivalPoi())));
        // index starts at 1, the position of the first leg node. startIndex also starts at 1
        // unless the first leg is walking, in which case it is null. Example: a non-walking first
        // leg fills slots 0 to 2, with index 1 and startIndex 1.
        int[] index = {1};
        Integer[] startIndex = new Integer[]{first.getTransitMode() != TransitMode.WALKING ? Integer.valueOf(index[0]) : null};
        // Legs must be processed in order, because each one reads the indices and list size left
        // by the legs before it.
        IntStream.range(1, legs.size())
                .forEach(i -> addLegNodes(legs, pairedLegs, startIndex, index, nodeKeys, i));
        return nodeKeys;
    }

    public static Single resolveGraphOf(JourneyGraphRepository repository, JourneyGraph graph) {
        return repository.resolveGraphFor(graph);
    }

    public static Single graphWithLegs(VibeJourney journey, List nodes) {
        return buildGraphState(journey, nodes);
    }

    public static Optional findNodeIfPresent(LegNodeKey id, JourneyGraph graph) {
        return nodeIfPresent(id, graph);
    }

    public static Single missingNodeGraph() {
        return missingNodeFailure();
    }

    public static boolean nodeIdMatches(String s, LegNodeKey nodeKey) {
        return nodeIdMatchesStatic(s, nodeKey);
    }

    public static Single findNodeByIdIn(JourneyGraphRepository repository, String s, JourneyGraph graph) {
        return repository.findNodeNamed(s, graph);
    }

    public static Maybe lookupJourney(VibeJourney journey, JourneyGraph graph) {
        return journeyLookup(journey, graph);
    }

    public static JourneyGraph missingGraphFallback() {
        return missingGraphValue();
    }

    public JourneyGraphRepository(GraphProvider<JourneyGraph> graphProvider) {
        this.graphProvider = graphProvider;
    }

    @Override  // JourneyGraphSource
    public String buildCacheKey(JourneyState2 itemCategory) {
        // A missing or idle state has no key; any other state yields the same leg-plus-POI key
        // used for graph nodes.
        return itemCategory == null || itemCategory == JourneyState2.IDLE ? null : JourneyGraphRepository.legNodeKey(itemCategory.requireLeg(), itemCategory.getPoi());
    }
}

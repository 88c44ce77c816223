package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The node graph of one journey as JourneyGraphRepository builds and stores it: the journey id,
 * the leg nodes in order, and the node reached last (null until one is added).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class JourneyGraph {

    @JsonProperty("journeyId")
    private final String journeyId;
    @JsonProperty("nodes")
    private final List<LegNodeKey> nodes;
    @JsonProperty("currentNode")
    private final LegNodeKey currentNode;

    public JourneyGraph(String journeyId, List<LegNodeKey> nodes) {
        this(journeyId, nodes, null);
    }

    @JsonCreator
    public JourneyGraph(@JsonProperty("journeyId") String journeyId, @JsonProperty("nodes") List<LegNodeKey> nodes,
                        @JsonProperty("currentNode") LegNodeKey currentNode) {
        this.journeyId = journeyId;
        this.nodes = nodes == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(nodes));
        this.currentNode = currentNode;
    }

    public static Optional<JourneyGraph> nodeFor(LegNodeKey id, JourneyGraph graph) {
        return graph.containsNode(id) ? Optional.of(new JourneyGraph(graph.getJourneyId(), graph.getNodes(), id)) : Optional.empty();
    }

    public String getJourneyId() {
        return this.journeyId;
    }

    public List<LegNodeKey> getNodes() {
        return this.nodes;
    }

    public LegNodeKey getCurrentNode() {
        return this.currentNode;
    }

    public boolean containsNode(LegNodeKey id) {
        return this.nodes.contains(id);
    }

    public Boolean matchesKey(String key) {
        if (key == null) {
            return Boolean.FALSE;
        }
        for (LegNodeKey node : this.nodes) {
            if (key.equals(node.getKey())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}

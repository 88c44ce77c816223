package com.cyletec;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A stored transit node (table transit_node): its id, the region (plus code prefix) it was loaded
 * for, the ids of the nodes connected to it and the plus codes of the other regions it reaches.
 */
public final class TransitNode {
    private final String id;
    private final String region;
    private final Set<String> connectedNodes;
    private final Set<String> connectedRegions;

    public TransitNode(String id, String region, Set<String> connectedNodes, Set<String> connectedRegions) {
        this.id = id;
        this.region = region;
        this.connectedNodes = connectedNodes;
        this.connectedRegions = connectedRegions;
    }

    public String getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public Set<String> getConnectedNodes() {
        return connectedNodes;
    }

    public Set<String> getConnectedRegions() {
        return connectedRegions;
    }

    /** The ids of the connected nodes. */
    public Set<String> getRelatedIds() {
        return connectedNodes;
    }

    /** The plus codes of the other regions this node reaches. */
    public Set<String> getPlusCodes() {
        return connectedRegions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitNode)) {
            return false;
        }
        TransitNode node = (TransitNode) other;
        return Objects.equals(id, node.id) && Objects.equals(region, node.region)
                && Objects.equals(connectedNodes, node.connectedNodes)
                && Objects.equals(connectedRegions, node.connectedRegions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, region, connectedNodes, connectedRegions);
    }

    @Override
    public String toString() {
        return "TransitNode(id=" + id + ", region=" + region + ", connectedNodes=" + connectedNodes
                + ", connectedRegions=" + connectedRegions + ")";
    }

    /** Builds a node for an id and region; both sets start empty. */
    public static final class Builder {
        private final String id;
        private final String region;
        private Set<String> relatedIds = Collections.emptySet();
        private Set<String> plusCodes = Collections.emptySet();

        public Builder(String id, String region) {
            this.id = id;
            this.region = region;
        }

        public Builder relatedIds(Collection<String> ids) {
            this.relatedIds = new LinkedHashSet<>(ids);
            return this;
        }

        public Builder plusCodes(Collection<String> codes) {
            this.plusCodes = new LinkedHashSet<>(codes);
            return this;
        }

        public TransitNode build() {
            return new TransitNode(id, region, relatedIds, plusCodes);
        }
    }
}

/*
 * Adapts one of eighteen EntityHelpers list conversions to the ValueTransform interface. The
 * variant fixed at construction picks the helper, and each call passes the stored
 * GraphContainer.Builder and the input list.
 */
package com.cyletec;

import java.util.List;

public final class TransformListFunction implements ValueTransform {

    public final GraphContainer.Builder graphContainer;
    public final int variant;

    /**
     * The builder is kept by reference and shared by every apply call.
     */
    public TransformListFunction(GraphContainer.Builder builder, int i) {
        this.variant = i;
        this.graphContainer = builder;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        GraphContainer.Builder graphContainer = this.graphContainer;
        // The input must be a List: anything else throws ClassCastException before the switch
        // runs, even for the default branch, while null passes the cast.
        List node = (List) obj;
        switch (i) {
            case 0:
                return EntityHelpers.mapNodes(graphContainer, node);
            case 1:
                return EntityHelpers.parseNodes(graphContainer, node);
            case 2:
                return EntityHelpers.readNodes(graphContainer, node);
            case 3:
                return EntityHelpers.collectNodes(graphContainer, node);
            case 4:
                return EntityHelpers.convertNodes(graphContainer, node);
            case 5:
                return EntityHelpers.transformNodes(graphContainer, node);
            case 6:
                return EntityHelpers.buildFromNodes(graphContainer, node);
            case 7:
                return EntityHelpers.resolveNodes(graphContainer, node);
            case 8:
                return EntityHelpers.extractNodes(graphContainer, node);
            case 9:
                return EntityHelpers.decodeNodes(graphContainer, node);
            case 10:
                return EntityHelpers.loadNodes(graphContainer, node);
            case 11:
                return EntityHelpers.assembleNodes(graphContainer, node);
            case 12:
                return EntityHelpers.wrapNodes(graphContainer, node);
            case 13:
                return EntityHelpers.mergeNodes(graphContainer, node);
            case 14:
                return EntityHelpers.toEntities(graphContainer, node);
            case 15:
                return EntityHelpers.toEntity(graphContainer, node);
            case 16:
                return EntityHelpers.createFromNodes(graphContainer, node);
            // Any variant outside 0 to 16, negatives included, reads the list with readNodeList,
            // so no variant is rejected.
            default:
                return EntityHelpers.readNodeList(graphContainer, node);
        }
    }
}

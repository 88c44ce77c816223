/*
 * Immutable record of a scroll-capture candidate: a node, an integer depth, viewport bounds in the
 * window and layout coordinates, all set in the constructor. toString lists them, printing the
 * bounds as viewportBoundsInWindow.
 */
package com.cyletec;

public final class ScrollCaptureCandidate {
    public final NodeInfo node;
    public final int depth;
    public final BoundsInWindow viewportBounds;
    public final LayoutCoordinates coordinates;

    public ScrollCaptureCandidate(
            final NodeInfo node,
            final int depth,
            final BoundsInWindow viewportBounds,
            final LayoutCoordinates coordinates
    ) {
        super();
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate("
                + "node=" + node + ", "
                + "depth=" + depth + ", "
                + "viewportBoundsInWindow=" + viewportBounds + ", "
                + "coordinates=" + coordinates
                + ")";
    }
}

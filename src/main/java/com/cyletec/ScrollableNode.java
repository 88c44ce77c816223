/*
 * Modifier node holding an interaction source, an enabled flag, a color source and a radius fixed
 * at NaN. On attach it runs NodeUpdateLambda under read observation.
 */
package com.cyletec;

public final class ScrollableNode extends ModifierNodeBase implements LocalReaderNode, ReadObserverNode {
    public NodeDelegate delegate;
    public final InteractionSourceRef interactionSource;
    public final boolean enabled;
    public final float radius;
    public final ColorSource color;

    public ScrollableNode(InteractionSourceRef interactionSource, boolean enabled, ColorSource color) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        radius = Float.NaN;
        this.color = color;
    }

    @Override
    public final void onAttach() {
        ObserverNodes.observeReads(this, new NodeUpdateLambda(this, 1));
    }

    @Override
    public final void onObservedReadsChanged() {
        // Runs the same update again under observation, so reads made this time are tracked for
        // the next change.
        ObserverNodes.observeReads(this, new NodeUpdateLambda(this, 1));
    }
}

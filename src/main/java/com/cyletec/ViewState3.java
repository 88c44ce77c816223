/*
 * Measurement result that carries width, height, alignment lines and a placement block. Its
 * callback hands coordinates from the holder's inner coordinator to update: during look-ahead it
 * prefers the coordinator's delegate coordinates and falls back to the coordinator's own when
 * there is no delegate.
 */
package com.cyletec;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ViewState3 implements MeasureOutcome {

    public final int width;

    public final int height;

    public final Map alignmentLines;

    public final Function1 placementBlock;

    public final LayoutElement layoutNode;

    public final LayoutHolder holder;

    public final Function1 update;

    public ViewState3(int width, int height, Map alignmentLines, Function1 placementBlock, LayoutElement layoutNode, LayoutHolder holder, Function1 update) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
        this.layoutNode = layoutNode;
        this.holder = holder;
        this.update = update;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Map getExtras() {
        return this.alignmentLines;
    }

    @Override
    public final void invokeCallback() {
        HolderNode holderNode = this.holder.node;
        // update runs exactly once per call: with the delegate's coordinates when looking ahead
        // and a delegate exists, and otherwise with the inner coordinator's own coordinates.
        if (this.layoutNode.isLookingAhead()) {
            DelegateNode nodeDelegate = ((CoordinatorNode) holderNode.chain.innerNode).nodeDelegate;
            if (nodeDelegate != null) {
                this.update.invoke(nodeDelegate.coordinates);
                return;
            }
        }
        this.update.invoke(((CoordinatorNode) holderNode.chain.innerNode).coordinates);
    }

    @Override
    public final Function1 getOnSelect() {
        return this.placementBlock;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}

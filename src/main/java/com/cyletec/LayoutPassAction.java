/*
 * Runs one of three layout steps on the owner node's measurer, chosen by kind. Kind 0 performs a
 * measure pass over the root's children and keeps per-child pass bookkeeping around it. Kind 1
 * places the root's inner node at placementOffset. Any other kind measures the root's inner node
 * with the owner's constraints. invoke always returns Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LayoutPassAction extends Lambda implements Function0 {
    public final int kind;
    public final LayoutNode owner;

    public LayoutPassAction(LayoutNode layoutNode, int kind) {
        super(0);
        this.kind = kind;
        this.owner = layoutNode;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LayoutNode layoutNode = this.owner;
        switch (kind) {
            case 0: {
                LayoutMeasurer layoutMeasurer = layoutNode.measurer;
                int index = 0;
                // Resets the pass counter before the children are measured again.
                layoutMeasurer.pass = 0;
                ItemList children = layoutMeasurer.root.getChildren();
                Object[] items = children.items;
                int size = children.size;
                for (int i = 0; i < size; i++) {
                    LayoutNode node = ((LayoutItem) items[i]).wrapper.node;
                    // The previous pass is saved, and the current one is set to Integer.MAX_VALUE
                    // as a sentinel the later check compares against.
                    node.previousPass = node.currentPass;
                    node.currentPass = Integer.MAX_VALUE;
                    if (node.usage == UsageState.InLayoutBlock) {
                        // Children marked as used inside a layout block start the pass as unused.
                        node.usage = UsageState.NotUsed;
                    }
                }
                LayoutItem root = layoutMeasurer.root;
                ItemList children2 = layoutMeasurer.root.getChildren();
                Object[] items2 = children2.items;
                int size2 = children2.size;
                for (int i = 0; i < size2; i++) {
                    LayoutNode node = ((LayoutItem) items2[i]).wrapper.node;
                    // Every child's pending measure flag is cleared before measuring, and the last
                    // loop copies it into committed.
                    node.measureFlags.pending = false;
                }
                InnerCoordinator innerCoordinator = layoutNode.getParentNode().outerWrapper;
                if (innerCoordinator != null) {
                    // The parent wrapper's lookahead flag is copied to each child's inner
                    // coordinator for the measure, then reset to false below.
                    boolean lookahead = innerCoordinator.isLookahead;
                    ItemVector childrenVector = (ItemVector) root.getChildrenVector();
                    int count = childrenVector.list.size;
                    for (int i = 0; i < count; i++) {
                        InnerCoordinator inner = ((LayoutCoordinates) ((LayoutItem) childrenVector.get(i)).nodes.outer).getInner();
                        if (inner != null) {
                            inner.isLookahead = lookahead;
                        }
                    }
                }
                LayoutModifierNode layoutModifierNode = layoutNode.getParentNode().outerWrapper;
                if (layoutModifierNode != null) {
                    // The measure runs only when the parent has an outer wrapper.
                    layoutModifierNode.getMeasureScope().measure();
                }
                if (layoutNode.getParentNode().outerWrapper != null) {
                    ItemVector childrenVector = (ItemVector) root.getChildrenVector();
                    int count = childrenVector.list.size;
                    for (int i = 0; i < count; i++) {
                        InnerCoordinator inner = ((LayoutCoordinates) ((LayoutItem) childrenVector.get(i)).nodes.outer).getInner();
                        if (inner != null) {
                            inner.isLookahead = false;
                        }
                    }
                }
                ItemList children3 = root.getChildren();
                Object[] items3 = children3.items;
                int size3 = children3.size;
                for (int i = 0; i < size3; i++) {
                    LayoutNode node = ((LayoutItem) items3[i]).wrapper.node;
                    int previousPass = node.previousPass;
                    int currentPass = node.currentPass;
                    // A child whose current pass is still the sentinel but differs from its
                    // previous pass is invalidated. For example, previous 3 and current MAX_VALUE
                    // invalidates the child, while MAX_VALUE in both leaves it alone.
                    if (previousPass != currentPass && currentPass == Integer.MAX_VALUE) {
                        node.invalidateLayout(true);
                    }
                }
                ItemList children4 = root.getChildren();
                Object[] items4 = children4.items;
                int size4 = children4.size;
                while (index < size4) {
                    LayoutNode node = ((LayoutItem) items4[index]).wrapper.node;
                    MeasureFlags measureFlags = node.measureFlags;
                    // committed now mirrors what the measure left in pending.
                    measureFlags.committed = measureFlags.pending;
                    index++;
                }
                return unit;
            }
            case 1: {
                LayoutMeasurer layoutMeasurer = layoutNode.measurer;
                boolean isRoot = MathRound.isRoot(layoutMeasurer.root);
                DrawScope placementScope = null;
                // For a non-root measurer outside lookahead, the scope comes from the inner
                // coordinator of the root's node. Otherwise it is the drawScope of the root's node
                // directly.
                if (!isRoot && !layoutMeasurer.lookahead) {
                    LayoutCoordinates layoutCoordinates = layoutMeasurer.getRoot().node;
                    if (layoutCoordinates != null) {
                        InnerCoordinator inner = layoutCoordinates.getInner();
                        if (inner != null) {
                            placementScope = inner.drawScope;
                        }
                    }
                } else {
                    InnerCoordinator inner = layoutMeasurer.getRoot().node;
                    if (inner != null) {
                        placementScope = inner.drawScope;
                    }
                }
                // Falls back to the owner's placement scope when no parent scope is available.
                DrawScope scope = placementScope == null ? ((OwnerView) OwnerLookup.owner(layoutMeasurer.root)).getPlacementScope() : placementScope;
                LayoutModifierNode rootInner = layoutMeasurer.getRoot().getInner();
                // Places the root's inner node at the owner's placementOffset within the chosen
                // scope.
                DrawScope.place(scope, rootInner, layoutNode.placementOffset);
                return unit;
            }
            default: {
                MeasureTarget measureTarget = layoutNode.measurer.getRoot().getInner();
                // Measures the root's inner node with the owner's current constraints.
                measureTarget.measure(layoutNode.constraints);
                return unit;
            }
        }
    }
}

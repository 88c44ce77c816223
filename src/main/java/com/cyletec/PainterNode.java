/*
 * Acts as the innermost coordinator of a layout tree node. It measures children through the node's
 * measure policy, places itself, draws placed children in z order, answers intrinsic-size and
 * alignment-line queries, and hit-tests children from front to back. A TailNode pointing back at
 * this coordinator serves as its modifier tail. An InnerDelegate serves lookahead when the node
 * has a lookahead root or after ensureLookaheadDelegate is called, and alignment-line queries go
 * through that delegate when it exists and through the node's measure pass otherwise.
 */
package com.cyletec;

public final class PainterNode extends c96 {

    /**
     * Shared by every instance and built once in the static block; it outlines the measured bounds
     * when the owner view asks to show layout bounds.
     */
    public static final StrokePaint layoutBoundsPaint;

    public final TailNode pointerNode;

    public InnerDelegate nodeDelegate;

    public PainterNode(TreeNode node) {
        super(node);

        // The tail starts with an empty child kind mask and has this as its coordinator, so it is
        // ready before getTail can return it.
        TailNode tail = new TailNode();
        tail.childKindMask = 0;

        tail.coordinator = this;
        this.pointerNode = tail;

        InnerDelegate delegate;
        // The delegate is created at once only when the node already has a lookahead root;
        // otherwise it stays null until ensureLookaheadDelegate runs.
        if (node.lookaheadRoot != null) {
            delegate = new InnerDelegate(this);
        } else {
            delegate = null;
        }

        this.nodeDelegate = delegate;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        InnerDelegate delegate;
        // An existing delegate is kept, so repeated calls leave earlier references to it valid.
        if (this.nodeDelegate == null) {
            delegate = new InnerDelegate(this);
        } else {
            delegate = this.nodeDelegate;
        }

        this.nodeDelegate = delegate;
    }

    @Override
    public final DelegateBase getLookaheadDelegate() {
        return this.nodeDelegate;
    }

    @Override
    public final ModifierNode getTail() {
        return this.pointerNode;
    }

    @Override
    public final int minIntrinsicWidth(int cache) {
        // Each of the four intrinsic queries follows this pattern: it takes the node's intrinsics
        // scope and policy, then passes the scope node's outer coordinator, its child measurables
        // and the given value.
        i0e scope = node.intrinsicsScope();
        IntrinsicsPolicy policy = scope.policy();
        TreeNode owner = (TreeNode) scope.node;
        c96 outer = (c96) owner.nodeChain.outerCoordinator;

        return policy.minIntrinsicWidth(outer, owner.childMeasurables(), cache);
    }

    /**
     * A pointer inside the bounds counts as a hit. Outside the bounds, it can still hit only at
     * hitDepth 1 when the touch-target distance is finite, and such a hit is marked as not in the
     * layer.
     */
    @Override
    public final void hitTestChild(HitTestSource hitTestSource, long pointerPosition, HitTestResult hitTestResult, int hitDepth, boolean isInLayer) {
        boolean hit;
        TreeNode owner = this.node;
        if (hitTestSource.shouldHitTest(owner)) {
            if (this.isPointerInBounds(pointerPosition)) {
                hit = true;
            } else if (hitDepth == 1 && (Float.floatToRawIntBits(this.touchTargetDistance(pointerPosition, this.touchTargetSize())) & 2147483647) < 0x7F800000) {
                hit = true;
                isInLayer = false;
            } else {
                hit = false;
            }
        } else {
            hit = false;
        }

        if (hit) {
            // The result index is saved here and restored at the end, so child tests can move it
            // without changing the caller's position.
            int savedIndex = hitTestResult.index;
            NodeVector children = owner.zSortedChildren();
            Object[] content = children.content;

            childLoop:
            for (int i = children.size - 1; i >= 0; i--) {
                TreeNode child = (TreeNode) content[i];

                if (child.isPlaced()) {
                    hitTestSource.childHitTest(child, pointerPosition, hitTestResult, hitDepth, isInLayer);

                    long distance = hitTestResult.findBestHitDistance();
                    // The loop stops after a child's best hit has a negative distance, is in the
                    // layer and lies outside an expanded touch area. The exception is when that
                    // child's chain holds a one-shot CallbackListener2: then the index moves to
                    // the last entry and the next child is tested.
                    if (HitDistance.distanceOf(distance) < 0.0f && HitDistance.isInLayer(distance) && !HitDistance.isInExpandedTouchArea(distance)) {
                        c96 coordinator = (c96) child.nodeChain.outerCoordinator;
                        // Bit 16 picks the node kind searched for here; the same bit is tested in
                        // childKindMask and kindMask below.
                        ModifierNode head = coordinator.headNode(NodeKinds.mask(16));
                        if (head == null || !head.attached) {
                            break;
                        }
                        if (!head.self.attached) {
                            InternalErrors.reportIllegalState("visitLocalDescendants called on an unattached node");
                        }

                        ModifierNode current = head.self;
                        // The walk runs only when the head's childKindMask has bit 16 set;
                        // otherwise control reaches the break and the loop stops.
                        if ((current.childKindMask & 16) != 0) {
                            for (; current != null; current = current.next) {
                                if ((current.kindMask & 16) != 0) {
                                    ModifierNode candidate = current;
                                    NodeVector pending = null;
                                    // DelegatingNodes are expanded depth-first. With one matching
                                    // delegate the walk goes straight on to it, while several are
                                    // pushed onto pending and popped last-in first, until popLast
                                    // returns null. For example, with three matching delegates d1,
                                    // d2 and d3, pending ends as d1, d2, d3, so d3 is examined
                                    // next.
                                    while (candidate != null) {
                                        if (candidate instanceof CallbackListener2) {
                                            if (((CallbackListener2) candidate).isOneShot()) {
                                                // a child that consumes out-of-bounds events ends the search for this child
                                                hitTestResult.index = hitTestResult.entries.size - 1;
                                                continue childLoop;
                                            }
                                        } else if ((candidate.kindMask & 16) != 0 && candidate instanceof DelegatingNode) {
                                            ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                                            int matchCount = 0;

                                            for (; delegate != null; delegate = delegate.next) {
                                                if ((delegate.kindMask & 16) != 0) {
                                                    matchCount += 1;
                                                    if (matchCount == 1) {
                                                        candidate = delegate;
                                                    } else {
                                                        if (pending == null) {
                                                            pending = new NodeVector(new ModifierNode[16]);
                                                        }

                                                        if (candidate != null) {
                                                            pending.add(candidate);
                                                            candidate = null;
                                                        }

                                                        pending.add(delegate);
                                                    }
                                                }
                                            }

                                            if (matchCount == 1) {
                                                continue;
                                            }
                                        }

                                        candidate = NodeVectors.popLast(pending);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }

            hitTestResult.index = savedIndex;
        }
    }

    /**
     * When shallowPlacing is set, only this coordinator is placed and the measure pass is not told
     * about the placement.
     */
    @Override
    public final void placeAt(long pointerPosition, float zIndex, BooleanCallback layerBlock) {
        this.placeSelf(pointerPosition, zIndex, layerBlock);
        if (this.shallowPlacing) {
            return;
        }
        this.node.layoutState.measurePass.onPlaced();
    }

    /**
     * Draws placed children in z-sorted order, then outlines the measured size if the owner view
     * shows layout bounds.
     */
    @Override
    public final void performDraw(DrawCanvas scope, DrawLayer ownerScope) {
        TreeNode owner = this.node;
        OwnerHandle ownerHandle = TreeOwners.requireOwner(owner);

        NodeVector children = owner.zSortedChildren();
        Object[] content = children.content;
        int count = children.size;

        for (int i = 0; i < count; i++) {
            TreeNode child = (TreeNode) content[i];
            if (child.isPlaced()) {
                child.draw(scope, ownerScope);
            }
        }

        if (((OwnerView) ownerHandle).getShowLayoutBounds()) {
            long bounds = this.measuredSize;

            // measuredSize packs the width in the high 32 bits and the height in the low 32. The
            // 0.5 inset centres the 1-pixel stroke on the edge pixels, so a 100 by 40 size draws
            // from (0.5, 0.5) to (99.5, 39.5).
            scope.drawRect(0.5f, 0.5f, (float) (int) (bounds >> 32) - 0.5f, (float) (int) (bounds & 4294967295L) - 0.5f, layoutBoundsPaint);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int cache) {
        i0e scope = node.intrinsicsScope();
        IntrinsicsPolicy policy = scope.policy();
        TreeNode owner = (TreeNode) scope.node;
        c96 outer = (c96) owner.nodeChain.outerCoordinator;

        return policy.maxIntrinsicWidth(outer, owner.childMeasurables(), cache);
    }

    /**
     * Returns Integer.MIN_VALUE when the line is not in the map after layout; the lookahead
     * delegate answers instead whenever one exists.
     */
    @Override
    public final int alignmentLinePosition(BaseComponent2 alignmentLine) {
        InnerDelegate delegate = this.nodeDelegate;

        if (delegate != null) {
            return delegate.alignmentLinePosition(alignmentLine);
        }

        MeasurePassState measurePass = this.node.layoutState.measurePass;
        AlignmentLines lines = measurePass.alignmentLines;
        // Outside an alignment-lines query, this records whether the parent used the lines while
        // measuring or while laying out. A use while measuring with dirty lines also marks the
        // children as needing measure and layout.
        if (!measurePass.duringAlignmentLinesQuery) {
            if (measurePass.parentState.stage == LayoutStage.Measuring) {
                lines.usedDuringParentMeasurement = true;
                if (lines.dirty) {
                    measurePass.childrenNeedLayout = true;
                    measurePass.childrenNeedMeasure = true;
                }
            } else {
                lines.usedDuringParentLayout = true;
            }
        }

        AlignmentPlacer placer = measurePass.alignmentPlacer();
        // placingForAlignment is forced on only for the layoutChildren call and then restored, so
        // a nested query keeps the outer value.
        boolean previous = placer.placingForAlignment;
        placer.placingForAlignment = true;

        measurePass.layoutChildren();
        placer.placingForAlignment = previous;

        Integer position = (Integer) lines.linesMap.get(alignmentLine);
        if (position != null) {
            return position;
        }

        return Integer.MIN_VALUE;
    }

    @Override
    public final int minIntrinsicHeight(int cache) {
        i0e scope = node.intrinsicsScope();
        IntrinsicsPolicy policy = scope.policy();
        TreeNode owner = (TreeNode) scope.node;
        c96 outer = (c96) owner.nodeChain.outerCoordinator;

        return policy.minIntrinsicHeight(outer, owner.childMeasurables(), cache);
    }

    @Override
    public final int maxIntrinsicHeight(int cache) {
        i0e scope = node.intrinsicsScope();
        IntrinsicsPolicy policy = scope.policy();
        TreeNode owner = (TreeNode) scope.node;
        c96 outer = (c96) owner.nodeChain.outerCoordinator;

        return policy.maxIntrinsicHeight(outer, owner.childMeasurables(), cache);
    }

    /**
     * Resets every child's usageByParent to NotUsed before the measure policy runs, so a usage
     * from an earlier pass does not carry over.
     */
    @Override
    public final Dispatcher2 measure(long distance) {
        this.setMeasurementConstraints(distance);
        TreeNode owner = this.node;

        NodeVector children = owner.children();
        Object[] content = children.content;
        int count = children.size;

        for (int i = 0; i < count; i++) {
            ((TreeNode) content[i]).layoutState.measurePass.usageByParent = UsageByParent.NotUsed;
        }

        // The policy receives this coordinator as its scope together with the child measurables
        // and constraints, and its result is stored before onMeasured runs.
        this.setMeasureResult(owner.measurePolicy.measure(this, owner.childMeasurables(), distance));
        this.onMeasured();

        return this;
    }

    static {
        // Built once for all instances, with the highlight color, a 1.0 stroke width and style 1.
        StrokePaint paint = Paints.newPaint();
        int flags = PackedColor.DEFAULT_FLAGS;

        paint.setColor(PackedColor.HIGHLIGHT);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);

        layoutBoundsPaint = paint;
    }

}

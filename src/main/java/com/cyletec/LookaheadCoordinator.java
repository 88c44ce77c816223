/*
 * A lookahead layer for a modifier-based layout coordinator: the coordinator's measuring modifier
 * answers intrinsic sizes and measurement, and receives this layer together with the wrapped
 * coordinator's lookahead delegate. The four intrinsic methods and measure read the modifier node
 * and wrapped coordinator again on every call, so they follow any change to those fields.
 * Alignment lines are computed for this layer and stored as they are read.
 */
package com.cyletec;

public final class LookaheadCoordinator extends LookaheadLayer {
    public final ModifierLayoutCoordinator coordinator;

    public LookaheadCoordinator(ModifierLayoutCoordinator wrapper) {
        super(wrapper);
        this.coordinator = wrapper;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        ModifierLayoutCoordinator coordinator = this.coordinator;
        MeasuringModifier node = coordinator.modifierNode;
        LayoutCoordinator wrapped = coordinator.wrapped;
        // These getClass() calls act as null checks: a missing wrapped coordinator or lookahead
        // delegate throws NullPointerException before the node is called.
        wrapped.getClass();
        LookaheadLayer lookahead = wrapped.getLookaheadDelegate();
        lookahead.getClass();
        return node.minIntrinsicHeight(this, lookahead, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        ModifierLayoutCoordinator coordinator = this.coordinator;
        MeasuringModifier node = coordinator.modifierNode;
        LayoutCoordinator wrapped = coordinator.wrapped;
        wrapped.getClass();
        LookaheadLayer lookahead = wrapped.getLookaheadDelegate();
        lookahead.getClass();
        return node.maxIntrinsicHeight(this, lookahead, width);
    }

    @Override
    public final int calculateAlignmentLine(BaseComponent2 baseComponent2) {
        // The computed position is stored against the line before it is returned, so both places
        // hold the same value.
        int position = CommonUtils.alignmentLinePosition(this, baseComponent2);
        AlignmentAwarePlaceable.storeAlignmentLine(position, baseComponent2);
        return position;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        ModifierLayoutCoordinator coordinator = this.coordinator;
        MeasuringModifier node = coordinator.modifierNode;
        LayoutCoordinator wrapped = coordinator.wrapped;
        wrapped.getClass();
        LookaheadLayer lookahead = wrapped.getLookaheadDelegate();
        lookahead.getClass();
        return node.minIntrinsicWidth(this, lookahead, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        ModifierLayoutCoordinator coordinator = this.coordinator;
        MeasuringModifier node = coordinator.modifierNode;
        LayoutCoordinator wrapped = coordinator.wrapped;
        wrapped.getClass();
        LookaheadLayer lookahead = wrapped.getLookaheadDelegate();
        lookahead.getClass();
        return node.maxIntrinsicWidth(this, lookahead, height);
    }

    @Override
    public final Dispatcher2 measure(long constraints) {
        // Constraints are recorded before measuring, so they are in place when the node measures
        // and when its result is applied; this layer itself is returned as the measured result.
        setMeasurementConstraints(constraints);
        new ConstraintsBox(constraints);
        ModifierLayoutCoordinator coordinator = this.coordinator;
        MeasuringModifier node = coordinator.modifierNode;
        LayoutCoordinator wrapped = coordinator.wrapped;
        wrapped.getClass();
        LookaheadLayer lookahead = wrapped.getLookaheadDelegate();
        lookahead.getClass();
        LookaheadLayer.applyMeasureResult(this, node.measure(this, lookahead, constraints));
        return this;
    }
}

/*
 * Measures a box that overlays its children. Each child is measured against the incoming packed
 * constraints, with the minimums cleared unless propagateMinConstraints is set. The box grows to
 * its largest child but is never smaller than the incoming minimum. Children whose BoxChildInfo
 * sets matchParentSize wait for a second pass and are measured at the box's settled size.
 * measureLayout hands that size to scope.layout with a placement block that gets the measured
 * children, the size and this policy.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BoxMeasurePolicy implements MeasureRules {
    public final LayoutAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(LayoutAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BoxMeasurePolicy) {
                BoxMeasurePolicy other = (BoxMeasurePolicy) o;
                // Alignment is compared with a null-tolerant equality and the flag by value.
                if (Intrinsics.areEqual(alignment, other.alignment)
                        && propagateMinConstraints == other.propagateMinConstraints) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final MeasureOutcome measureLayout(MeasuringScope scope, List list, long constraints) {
        // With no children the box takes exactly the minimum width and height of the incoming
        // constraints.
        boolean empty = list.isEmpty();
        EmptyLineMap lines = EmptyLineMap.INSTANCE;
        if (empty) {
            return scope.layout(PackedConstraints.minWidth(constraints), PackedConstraints.minHeight(constraints), lines,
                    new NoOpBlock(15));
        }
        long childConstraints;
        // The mask keeps the low two bits and everything from bit 33 up, clearing bits 2 through
        // 32 of the packed value.
        if (propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            // children get no minimum size unless it is propagated
            childConstraints = constraints & ~0x1fffffffcL;
        }
        int size = list.size();
        BoxChildInfo childInfo = null;
        // A single child is handled without the array and IntBox holders used for several
        // children.
        if (size == 1) {
            MeasurableChild child = (MeasurableChild) list.get(0);
            Object data = child.parentData();
            if (data instanceof BoxChildInfo) {
                childInfo = (BoxChildInfo) data;
            }
            MeasuredChild placeable;
            int height;
            int width;
            // A child without BoxChildInfo counts as not matching the parent. Example: minimum
            // 100x50 and a child that measures 80x70 give a box of 100x70.
            if (childInfo != null ? !childInfo.matchParentSize : true) {
                placeable = child.measure(childConstraints);
                width = Math.max(PackedConstraints.minWidth(constraints), placeable.width);
                height = Math.max(PackedConstraints.minHeight(constraints), placeable.height);
            } else {
                width = PackedConstraints.minWidth(constraints);
                height = PackedConstraints.minHeight(constraints);
                int fixedWidth = PackedConstraints.minWidth(constraints);
                int fixedHeight = PackedConstraints.minHeight(constraints);
                // A matchParentSize child is measured at exactly the incoming minimum size, which
                // is also the box size; negative values reach ArgumentChecks.fail before
                // measuring.
                if (!(fixedHeight >= 0 && fixedWidth >= 0)) {
                    ArgumentChecks.fail("width and height must be >= 0");
                }
                placeable = child.measure(ConstraintsFactory.build(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
            }
            return scope.layout(width, height, lines, new SingleChildPlacement(placeable, child, scope, width, height, this));
        }
        MeasuredChild[] placeables = new MeasuredChild[list.size()];
        IntBox boxWidth = new IntBox();
        boxWidth.value = PackedConstraints.minWidth(constraints);
        IntBox boxHeight = new IntBox();
        boxHeight.value = PackedConstraints.minHeight(constraints);
        int count = list.size();
        boolean hasMatchParentChild = false;
        // First pass: each child that does not match the parent is measured, and the box grows to
        // the largest width and height seen; matchParentSize children keep a null slot for now.
        for (int index = 0; index < count; index++) {
            MeasurableChild child = (MeasurableChild) list.get(index);
            Object data = child.parentData();
            BoxChildInfo info;
            if (data instanceof BoxChildInfo) {
                info = (BoxChildInfo) data;
            } else {
                info = null;
            }
            if (info != null ? !info.matchParentSize : true) {
                MeasuredChild placeable = child.measure(childConstraints);
                placeables[index] = placeable;
                boxWidth.value = Math.max(boxWidth.value, placeable.width);
                boxHeight.value = Math.max(boxHeight.value, placeable.height);
            } else {
                hasMatchParentChild = true;
            }
        }
        // This pass must follow the first, because matchParentSize children are sized from the
        // final box. An unbounded side (Integer.MAX_VALUE) gets a minimum of 0; otherwise minimum
        // equals maximum, so a 120x40 box measures them at exactly 120 by 40.
        if (hasMatchParentChild) {
            int width = boxWidth.value;
            int minWidth = width != Integer.MAX_VALUE ? width : 0;
            int height = boxHeight.value;
            long matchParentConstraints = ConstraintsFactory.create(minWidth, width, height != Integer.MAX_VALUE ? height : 0,
                    height);
            int count2 = list.size();
            for (int index = 0; index < count2; index++) {
                MeasurableChild child = (MeasurableChild) list.get(index);
                Object data = child.parentData();
                BoxChildInfo info;
                if (data instanceof BoxChildInfo) {
                    info = (BoxChildInfo) data;
                } else {
                    info = null;
                }
                if (info != null ? info.matchParentSize : false) {
                    placeables[index] = child.measure(matchParentConstraints);
                }
            }
        }
        // The IntBox holders themselves, not copies of their values, go to the placement block
        // together with the array.
        return scope.layout(boxWidth.value, boxHeight.value, lines,
                new MultiChildPlacement(placeables, list, scope, boxWidth, boxHeight, this, 0));
    }

    @Override
    public final int hashCode() {
        // Combines both fields that equals compares, so equal policies share a hash.
        int i = alignment.hashCode() * 31;
        return Boolean.hashCode(propagateMinConstraints) + i;
    }

    @Override
    public final String toString() {
        return StringBuilding.finish(new StringBuilder("BoxMeasurePolicy(alignment=").append(alignment)
                .append(", propagateMinConstraints="), propagateMinConstraints, ')');
    }
}

/*
 * Supplies two lazily computed values for a NodeState's drag handling, chosen by classId. Case 0
 * answers whether the drag would settle back on the current anchor. Any other classId returns an
 * offset correction taken from the drag offset and the node's referenceOffset. Both cases read the
 * owner's state again on every call.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationValueProvider implements Function0 {
    public final int classId;
    public final NodeState owner;

    public AnimationValueProvider(NodeState nodeState, int i2) {
        this.classId = i2;
        this.owner = nodeState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                DragAnchor current = this.owner.getCurrentValue();
                DragState dragState = this.owner.dragState;
                ObservableState dragTarget = dragState.dragTarget;
                DragAnchor target;
                if (((SnapshotState) dragTarget).getValue() != null) {
                    target = (DragAnchor) ((SnapshotState) dragTarget).getValue();
                } else {
                    float offset = dragState.offset.getFloatValue();
                    if (Float.isNaN(offset)) {
                        target = this.owner.getCurrentValue();
                    } else {
                        // With no drag target set, the search direction depends on whether the
                        // offset lies below the current anchor's position. For example, a current
                        // anchor at 100 and an offset of 80 give belowCurrent true, so
                        // closestAnchor receives false.
                        boolean belowCurrent = offset < dragState.getAnchors().positionOf(this.owner.getCurrentValue());
                        DragAnchor closest = (DragAnchor) dragState.getAnchors().closestAnchor(offset, !belowCurrent);
                        target = closest == null ? this.owner.getCurrentValue() : closest;
                    }
                }
                // Any drag target that is set makes this false, so true means no target is set and
                // the anchor chosen for the offset is the current one.
                return Intrinsics.areEqual(current, target) && ((SnapshotState) dragTarget).getValue() == null;
            }
            default: {
                ObservableState referenceOffset = this.owner.referenceOffset;
                DragState dragState = this.owner.dragState;
                float adjustment;
                if (!Float.isNaN(dragState.offset.getFloatValue()) && !Float.isNaN(((Number) ((SnapshotState) referenceOffset).getValue()).floatValue())) {
                    float delta = dragState.offset.getFloatValue() - ((Number) ((SnapshotState) referenceOffset).getValue()).floatValue();
                    // For example, baseOffset 10, offset 50 and reference 30 give a delta of 20
                    // and an adjustment of -10. A NaN on either side yields 0 instead.
                    adjustment = this.owner.baseOffset - delta;
                } else {
                    adjustment = 0.0F;
                }
                return adjustment;
            }
        }
    }
}

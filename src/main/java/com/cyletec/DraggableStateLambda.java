/*
 * Lazily evaluates one of four values from a drag-anchor state, and the index given at
 * construction fixes the branch. The four values are the value to show while dragging, the
 * progress fraction between the settled and target anchors, the anchors themselves, or the anchors
 * paired with the target value.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public final class DraggableStateLambda implements Function0 {
    public final int index;
    public final DragAnchorState state;

    public DraggableStateLambda(DragAnchorState anchorState, int i) {
        this.index = i;
        this.state = anchorState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DragAnchorState anchorState = this.state;
        // Index 0 falls back in order: the explicit drag target, then the anchor value the anchors
        // map a non-NaN offset to, then the current value.
        switch (i) {
            case 0:
                WritableValue writableValue = anchorState.dragTarget;
                WritableValue writableValue2 = anchorState.currentValue;
                MutableNumericState mutableNumericState = anchorState.offset;
                Object target = ((LazyValue3) writableValue).getValue();
                if (target == null) {
                    if (!Float.isNaN(mutableNumericState.getFloatValue())) {
                        target = anchorState.getAnchors().a(mutableNumericState.getFloatValue());
                        if (target == null) {
                            target = ((LazyValue3) writableValue2).getValue();
                        }
                    } else {
                        target = ((LazyValue3) writableValue2).getValue();
                    }
                }
                return target;
            case 1:
                float d = anchorState.getAnchors().d(((LazyValue3) anchorState.settledValue).getValue());
                float d2 = anchorState.getAnchors().d(anchorState.targetValue.getValue()) - d;
                float abs = Math.abs(d2);
                // Example: settled anchor at 0, target at 100 and offset 25 give d2 = 100 and a
                // fraction of 0.25. A distance that is NaN or at most 1e-6 yields 1, which avoids
                // dividing by zero or near zero.
                float fraction = (Float.isNaN(abs) || abs <= 1.0E-6f) ? 1.0f : (anchorState.requireOffset() - d) / d2;
                // Values within 1e-6 of either end snap to exactly 0 or 1.
                if (fraction < 1.0E-6f) {
                    fraction = 0.0f;
                } else if (fraction > 0.999999f) {
                    fraction = 1.0f;
                }
                return fraction;
            case 2:
                return anchorState.getAnchors();
            default:
                // Every index other than 0, 1 and 2 lands here.
                return new Pair(anchorState.getAnchors(), anchorState.targetValue.getValue());
        }
    }
}

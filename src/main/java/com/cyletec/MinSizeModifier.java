/*
 * Layout modifier that imposes a minimum width and height on its child. Measurement raises the
 * incoming minimum constraint to the configured size when no minimum is set, while the four
 * intrinsic queries return the larger of the child's intrinsic size and the configured minimum.
 */
package com.cyletec;

public final class MinSizeModifier extends BaseDrawModifier implements IntrinsicMeasurePolicy {
    /**
     * NaN means no minimum on that axis; the same applies to minHeight.
     */
    public float minWidth;
    public float minHeight;

    @Override
    public final int minIntrinsicHeight(ScopeType scopeType, Lookup lookup, int i) {
        int intrinsic = lookup.findMax(i);
        // Example: child intrinsic height 20, minHeight 32 dp at density 2 gives 64, so 64 is
        // returned; a NaN minimum gives the child's 20.
        int minPx = !Float.isNaN(minHeight) ? scopeType.roundToPx(minHeight) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final MeasureOutcome measure(Resolver resolver, Lookup lookup, long j) {
        int minW;
        // Applied only when the incoming minimum width is 0, so a parent minimum is never
        // overridden.
        if (!Float.isNaN(minWidth) && ConstraintsUtils.minWidth(j) == 0) {
            int px = resolver.roundToPx(minWidth);
            minW = ConstraintsUtils.maxWidth(j);
            // The resolved size is clamped to the range 0 to the max width: with a max of 100, 48
            // px stays 48; with a max of 30, 48 becomes 30; and -5 becomes 0.
            if (px < 0) {
                px = 0;
            }
            if (px <= minW) {
                minW = px;
            }
        } else {
            minW = ConstraintsUtils.minWidth(j);
        }
        int maxW = ConstraintsUtils.maxWidth(j);
        int minH;
        // The height axis follows the same rules as the width axis above.
        if (!Float.isNaN(minHeight) && ConstraintsUtils.minHeight(j) == 0) {
            int px = resolver.roundToPx(minHeight);
            minH = ConstraintsUtils.maxHeight(j);
            if (px < 0) {
                px = 0;
            }
            if (px <= minH) {
                minH = px;
            }
        } else {
            minH = ConstraintsUtils.minHeight(j);
        }
        // Max width and max height pass through unchanged; only the minimums are raised.
        Dispatcher2 placeable = lookup.resolve(ConstraintsFactory.create(minW, maxW, minH, ConstraintsUtils.maxHeight(j)));
        // The layout takes the child's measured size, and the lambda places the child when layout
        // runs.
        return resolver.resolveDefault(placeable.width, placeable.height, EmptyAlignmentMap.INSTANCE, new CanvasActionLambda(placeable, 10));
    }

    @Override
    public final int maxIntrinsicHeight(ScopeType scopeType, Lookup lookup, int i) {
        int intrinsic = lookup.findDepth(i);
        int minPx = !Float.isNaN(minHeight) ? scopeType.roundToPx(minHeight) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final int maxIntrinsicWidth(ScopeType scopeType, Lookup lookup, int i) {
        int intrinsic = lookup.findStart(i);
        int minPx = !Float.isNaN(minWidth) ? scopeType.roundToPx(minWidth) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final int minIntrinsicWidth(ScopeType scopeType, Lookup lookup, int i) {
        int intrinsic = lookup.findOffset(i);
        int minPx = !Float.isNaN(minWidth) ? scopeType.roundToPx(minWidth) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }
}

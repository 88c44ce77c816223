/*
 * Cuts a row of half-circle notches into one edge of an outline path. The constructor fixes the
 * edge, dot size, spacing and alignment, and derives the radius and the arc start angle for that
 * edge. outlinePath then measures the path and fits an odd number of dots along the edge. It
 * subtracts their half-circles from the path and, for the top or bottom edge, lowers the bounds'
 * bottom by one radius.
 */
package com.cyletec;

import android.graphics.Path;
import android.graphics.RectF;

public final class DottedEdgeTreatment implements PathOutliner {

    public final ConstraintSide side;

    public final float dotSize;

    public final float dotSpacing;

    public final ConstraintAnchor alignment;

    public final boolean useClipFallback;

    public final float dotRadius;

    public final float startAngle;

    public DottedEdgeTreatment(ConstraintSide side, float dotSize, float dotSpacing) {
        this(side, dotSize, dotSpacing, ConstraintAnchor.CENTER);
    }

    public DottedEdgeTreatment(ConstraintSide side, float dotSize, float dotSpacing,
            ConstraintAnchor alignment) {
        side.getClass();
        alignment.getClass();
        this.side = side;
        this.dotSize = dotSize;
        this.dotSpacing = dotSpacing;
        this.alignment = alignment;
        this.useClipFallback = true;
        this.dotRadius = dotSize / 2;
        float startAngle;
        // The start angle turns each 180-degree arc into the shape. For TOP, 0 sweeps through the
        // lower half of the dot, BOTTOM uses the upper half, END the left half and START the right
        // half.
        switch (side) {
            case TOP:
                startAngle = 0F;
                break;
            case BOTTOM:
                startAngle = 180F;
                break;
            case END:
                startAngle = 90F;
                break;
            case START:
                startAngle = -90F;
                break;
            default:
                Assertions.unreachable();
                throw null;
        }
        this.startAngle = startAngle;
    }

    @Override
    public final void outlinePath(Path path, RectF bounds) {
        path.getClass();
        bounds.getClass();
        // Below API 29 the path is left untouched when useClipFallback is false.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            if (!this.useClipFallback) {
                return;
            }
        }

        RectF rect = new RectF();
        path.computeBounds(rect, true);
        // Dots are positioned from 0 along the edge using these int-truncated sizes, not from the
        // rectangle's left or top.
        int width = (int) rect.width();
        int height = (int) rect.height();
        float maxDots;
        switch (side) {
            case TOP:
            case BOTTOM:
                maxDots = (float) width;
                break;
            case END:
            case START:
                maxDots = (float) height;
                break;
            default:
                Assertions.unreachable();
                return;
        }
        Path dotsPath = new Path();

        if (!(dotSize > maxDots)) {
            int totalDots = 1;
            float atPosition = dotSize;
            // Counts the dots that fit. With width 100, size 10 and spacing 10, the position goes
            // 10, 30, 50, 70, 90, 110 and stops at 6 dots, which the odd rule raises to 7.
            while (atPosition < maxDots) {
                atPosition += this.dotSpacing + dotSize;
                totalDots++;
            }

            // Always use odd amount of dots
            if (totalDots % 2 == 0) {
                totalDots++;
            }
            // Width of the whole row including gaps: 7 dots of 10 with spacing 10 give 70 + 60 =
            // 130.
            float dotsWidth = dotSize * totalDots + (totalDots - 1) * dotSpacing;

            float phase;
            switch (alignment) {
                case START:
                    phase = 0 - this.dotRadius;
                    break;
                case CENTER:
                    // In that case CENTER gives a phase of (100 - 130) / 2 = -15. Dot 3 then lands
                    // at 30 + 30 - 15 + 5 = 50, the middle of the edge.
                    phase = (maxDots - dotsWidth) / 2;break;
                case END:
                    phase = (maxDots - dotsWidth) + dotRadius;break;
                default:
                    Assertions.unreachable();
                    return;
            }

            for (int i = 0; i < totalDots; i++) {
                float dotOffset = i * dotSize + (i * dotSpacing + phase) + this.dotRadius;
                kotlin.Pair coords;
                switch (side) {
                    case TOP: coords = new kotlin.Pair(dotOffset, (float) 0); break;
                    case BOTTOM: coords = new kotlin.Pair(dotOffset, (float) height);break;
                    case START: coords = new kotlin.Pair((float)0, dotOffset); break;
                    case END: coords = new kotlin.Pair((float)width, dotOffset);break;
                    default:
                        Assertions.unreachable();
                        return;
                }

                float centerX = ((Number) coords.getFirst()).floatValue();
                float centerY = ((Number) coords.getSecond()).floatValue();
                RectF oval = new RectF(centerX - this.dotRadius, centerY - this.dotRadius,
                        centerX + this.dotRadius, centerY + this.dotRadius);
                dotsPath.addArc(oval, startAngle, 180);
            }
        }

        // If a single dot is larger than the edge, dotsPath stays empty and the difference leaves
        // the path unchanged.
        path.op(dotsPath, Path.Op.DIFFERENCE);

        switch (side) {
            case TOP:
            case BOTTOM:
                bounds.bottom -= dotRadius;
        }
    }
}

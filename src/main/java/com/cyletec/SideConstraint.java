package com.cyletec;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

/**
 * Stand-in written from its callers: an edge treatment that cuts a round notch of the given radius
 * into one side of an outline, at a position along that side (0 = its start, 1 = its end), as on
 * the two halves of a ticket card. The alignment, when given, puts the notch's start or end edge
 * at that position instead of its centre.
 */
public final class SideConstraint implements PathOutliner {

    public final ConstraintSide side;

    public final float radius;

    public final float position;

    public final ConstraintAnchor alignment;

    public final boolean useClipFallback;

    public SideConstraint(ConstraintSide side, float radius, float position, boolean useClipFallback) {
        this(side, radius, position, null, useClipFallback);
    }

    public SideConstraint(ConstraintSide side, float radius, float position, ConstraintAnchor alignment,
            boolean useClipFallback) {
        side.getClass();
        this.side = side;
        this.radius = radius;
        this.position = position;
        this.alignment = alignment;
        this.useClipFallback = useClipFallback;
    }

    @Override
    public final void outlinePath(Path path, RectF bounds) {
        path.getClass();
        bounds.getClass();
        if (Build.VERSION.SDK_INT < 29 && !this.useClipFallback) {
            return;
        }
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        float shift = 0F;
        if (alignment == ConstraintAnchor.START) {
            shift = radius;
        } else if (alignment == ConstraintAnchor.END) {
            shift = -radius;
        }
        float centerX;
        float centerY;
        switch (side) {
            case TOP:
                centerX = rect.left + rect.width() * position + shift;
                centerY = rect.top;
                break;
            case BOTTOM:
                centerX = rect.left + rect.width() * position + shift;
                centerY = rect.bottom;
                break;
            case START:
                centerX = rect.left;
                centerY = rect.top + rect.height() * position + shift;
                break;
            case END:
                centerX = rect.right;
                centerY = rect.top + rect.height() * position + shift;
                break;
            default:
                Assertions.unreachable();
                return;
        }
        Path notch = new Path();
        notch.addCircle(centerX, centerY, radius, Path.Direction.CW);
        path.op(notch, Path.Op.DIFFERENCE);
    }
}

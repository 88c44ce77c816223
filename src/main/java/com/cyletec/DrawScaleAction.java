/*
 * Draw callback that first draws the scope's existing content, then draws a rectangle over it
 * using paint configured from the stored brush, a style and a scale. The rectangle's corner and
 * extent come from two packed longs holding two floats each. A fixed bit mask chooses, per
 * parameter, between a built-in default and the stored value.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DrawScaleAction implements Function1 {

    public DrawScaleAction(BrushSpec transform, long size, long offset, DrawStyle path) {
        this.transform = transform;
        this.origin = size;
        this.size = offset;
        this.pivot = path;
    }

    public final FocusUtils transform;
    public final long origin;
    public final long size;
    public final DrawStyle pivot;

    @Override
    public final Object invoke(Object o) {
        final DrawContentScope drawScaleText = (DrawContentScope) o;
        drawScaleText.drawContent();
        // The mask 0b01101000 sets bits 3, 5 and 6: bits 1 and 2 are clear, so the stored origin
        // and size are used; bit 3 is set, so scale is 1; bit 4 is clear, so the stored style is
        // used.
        int size = 0b01101000;
        final long origin;
        if ((size & 0b0010) != 0) {
            origin = 0L;
        } else {
            origin = this.origin;
        }
        final long controlPoints;
        if ((size & 0b0100) != 0) {
            final long selfDrawDst = drawScaleText.canvasScope.getSize();
            controlPoints = SizeMath.offsetSize(selfDrawDst, origin);
        } else {
            controlPoints = this.size;
        }
        final float scale;
        if ((size & 0b01000) != 0) {
            scale = 1f;
        } else {
            scale = 0f;
        }
        final DrawStyle pivot;
        if ((size & 0b010000) != 0) {
            pivot = DrawStyles.FILL;
        } else {
            pivot = this.pivot;
        }
        CanvasScope drawContextDst = drawScaleText.canvasScope;
        DrawCanvas densityDst = drawContextDst.drawParams.canvas;
        // Packed values: the high 32 bits hold x/width, the low 32 bits hold y/height as float bits.
        final float left = Float.intBitsToFloat((int) (origin >> 32));
        final float top = Float.intBitsToFloat((int) ((origin) & 4294967295L));
        final float right = left + Float.intBitsToFloat((int) (controlPoints >> 32));
        final float bottom = top + Float.intBitsToFloat((int) ((controlPoints) & 4294967295L));
        densityDst.drawRect(left, top, right, bottom, drawContextDst.configurePaint(this.transform, pivot, scale, null, 3, 1));
        return Unit.INSTANCE;
    }
}

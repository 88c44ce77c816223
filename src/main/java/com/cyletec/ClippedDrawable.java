/*
 * Draws a base shape with an optional rectangle cut out of it. The rectangle lives in a state
 * object that mutate replaces with a new one built from the current state. setClipRect edits that
 * rectangle in place and redraws only when it changes.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClippedDrawable extends BaseDrawable {
    public static final int INITIAL_VALUE;
    public ClipDrawableState drawState;

    static {
        INITIAL_VALUE = 0;
    }

    // Draws the shape with the clip rectangle cut out, if one is set.
    @Override
    public final void drawShape(Canvas canvas) {
        // RectF.isEmpty is true when left >= right or top >= bottom, so the default 0,0,0,0 means
        // no cut-out and a plain draw.
        if (this.drawState.clipRect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        // save and restore bracket the clip so the cut-out does not carry over to later drawing on
        // the same canvas.
        canvas.save();
        canvas.clipOutRect(this.drawState.clipRect);
        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        this.drawState = new ClipDrawableState(this.drawState);
        return this;
    }

    public final void setClipRect(float f, float f2, float f3, float f4) {
        RectF rectF = this.drawState.clipRect;
        // Invalidation happens only when a coordinate differs, so setting the same rectangle again
        // triggers no redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public ClippedDrawable(BaseDrawableState baseDrawableState) {
        super(baseDrawableState);
    }
}

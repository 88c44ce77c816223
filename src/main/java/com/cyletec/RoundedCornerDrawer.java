/*
 * Draws a rounded rectangle as a lazily run Kotlin function and returns Unit. Size comes from a
 * packed long, and the corner radius is half of SizeUtils.extentOf of that size. The shape is
 * placed at startX and centred vertically on top. A uniform shape is drawn with
 * Canvas.drawRoundRect and any other shape through a path.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RoundedCornerDrawer implements Function0 {
    public final long packedSize;
    /**
     * Multiplies the rectangle's width in the drawRoundRect branch only.
     */
    public final int scale;
    public final Canvas canvas;
    public final Paint paint;
    public final int startX;
    public final float top;

    public RoundedCornerDrawer(IndentSpan indentSpan, long j, int i, Canvas canvas, Paint paint, int i2, float f) {
        this.packedSize = j;
        this.scale = i;
        this.canvas = canvas;
        this.paint = paint;
        this.startX = i2;
        this.top = f;
    }

    @Override
    public final Object invoke() {
        int i = scale;
        LayoutDirection layoutDirection3 = LayoutDirection.Ltr;
        long j = packedSize;
        // For example, an extent of 20 gives a corner radius of 10.
        float c = SizeUtils.extentOf(j) / 2.0f;
        int floatToRawIntBits = Float.floatToRawIntBits(c);
        // The same radius packed into both halves of one long
        long floatToRawIntBits2 = (((long) floatToRawIntBits) << 32) | (Float.floatToRawIntBits(c) & 4294967295L);
        // The rectangle starts at the origin, with the packed size as its extent.
        RectBounds bounds = Geometry.rectOf(0L, j);
        float f = bounds.left;
        float f2 = bounds.top;
        float f3 = bounds.right;
        float f4 = bounds.bottom;
        RoundedRectangle roundedRectangle = new RoundedRectangle(f, f2, f3, f4, floatToRawIntBits2, floatToRawIntBits2, floatToRawIntBits2, floatToRawIntBits2);
        new OutlineShape(roundedRectangle);
        float f5 = this.startX;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float f6 = this.top;
        // Non-uniform corners need a path. The canvas is saved, translated so the path's top sits
        // half a height above top, and restored after drawing, so the translation does not leak to
        // later drawing.
        if (!RoundedRectangle.isUniform(roundedRectangle)) {
            PathHolder pathHolder = PathFactory.create();
            PathHolder.addRoundRect(pathHolder, roundedRectangle);
            canvas.save();
            canvas.translate(f5, f6 - (roundedRectangle.getHeight() / 2.0f));
            canvas.drawPath(pathHolder.path, paint);
            canvas.restore();
        } else {
            // The radius is read back from the high 32 bits. With top = 50 and height 20, the
            // rectangle spans 40 to 60 vertically.
            float intBitsToFloat = Float.intBitsToFloat((int) (floatToRawIntBits2 >> 32));
            canvas.drawRoundRect(f5, f6 - (roundedRectangle.getHeight() / 2.0f), (roundedRectangle.getWidth() * i) + f5, f6 + (roundedRectangle.getHeight() / 2.0f), intBitsToFloat, intBitsToFloat, paint);
        }
        return Unit.INSTANCE;
    }
}

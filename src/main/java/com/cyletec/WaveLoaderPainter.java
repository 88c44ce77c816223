/*
 * Painter that draws a WaveLoaderDrawable. It reports the drawable's intrinsic size and, on each
 * draw, stretches the drawable to the draw area and paints it onto the canvas.
 */
package com.cyletec;

import android.graphics.Canvas;

public final class WaveLoaderPainter extends yx6 {
    public final WaveLoaderDrawable drawable;

    public WaveLoaderPainter(WaveLoaderDrawable drawable) {
        drawable.getClass();
        this.drawable = drawable;
    }

    @Override
    public final long g() {
        float f = drawable.intrinsicWidth;
        float f2 = this.drawable.getIntrinsicHeight();
        // Packs the width into the high 32 bits and the height into the low 32 bits as raw float
        // bits; the mask stops the height's sign bit from spreading into the width half.
        return ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    @Override
    public final void i(o05 drawScope) {
        Canvas canvas = yg.a(drawScope.a.b.h());
        long drawableSize = drawScope.a.c();
        // Unpacks the same layout and truncates both values to whole pixels, e.g. 99.7 by 50.2
        // gives bounds of 99 by 50.
        int width = (int) Float.intBitsToFloat((int) (drawableSize >> 32));
        int height = (int) Float.intBitsToFloat((int) (drawableSize & 4294967295L));
        WaveLoaderDrawable wave = drawable;
        wave.setBounds(0, 0, width, height);
        wave.draw(canvas);
    }
}

/*
 * Item decoration that runs after the RecyclerView's items are drawn and paints one line per entry
 * in keylines over them. The line's thickness comes from a dimension resource, and the parent's
 * CarouselLayoutManager decides its orientation. The parent's layout manager must be a
 * CarouselLayoutManager, or the casts throw ClassCastException.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Draws lines where the keylines are used for content layout. */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    private static final int COLOR_1 = -65281;
    private static final int COLOR_2 = -16776961;

    public final Paint paint = new Paint();

    public final List<KeylineEntry> keylines;

    public CarouselDebugDecoration() {
        // The list is wrapped as unmodifiable, so no entries can be added through this field
        // afterwards.
        this.keylines = Collections.unmodifiableList(new ArrayList<>());

        // These values are only defaults: each onDrawOver call replaces the width with the
        // resource dimension and the color with the blended one.
        paint.setStrokeWidth(5);
        paint.setColor(COLOR_1);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent);

        paint.setStrokeWidth(parent.getResources().getDimension(MaterialDimens.m3_carousel_debug_keyline_width));

        for (KeylineEntry keyline : keylines) {
            // blend the two colors channel by channel
            float inverseRatio = 1.0F - 0.0F;
            // With the blend ratio fixed at 0, each channel is the COLOR_2 channel times 0 plus
            // the COLOR_1 channel times 1, so the paint gets exactly COLOR_1's channels.
            float alpha = Color.alpha(COLOR_2) * 0.0F + Color.alpha(COLOR_1) * inverseRatio;
            float red = Color.red(COLOR_2) * 0.0F + Color.red(COLOR_1) * inverseRatio;
            float green = Color.green(COLOR_2) * 0.0F + Color.green(COLOR_1) * inverseRatio;
            float blue = Color.blue(COLOR_2) * 0.0F + Color.blue(COLOR_1) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

            // When F0() is true, the line runs along x = 0 from q.f() to q.b(). Otherwise it runs
            // along y = 0 from q.c() to q.d().
            if (((CarouselLayoutManager) parent.getLayoutManager()).F0()) {
                canvas.drawLine(
                        0,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.f(),
                        0,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.b(),
                        paint);
            } else {
                canvas.drawLine(
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.c(),
                        0,
                        ((CarouselLayoutManager) parent.getLayoutManager()).q.d(),
                        0,
                        paint);
            }
        }
    }
}

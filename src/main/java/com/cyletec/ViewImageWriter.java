/*
 * Renders a view binding's root offscreen and writes it as WebP at quality 100, lossless on API 30
 * and above. The root is measured at the exact width, and at the exact height when one is given.
 * It is then laid out at the origin, drawn into a new ARGB_8888 bitmap and compressed into out,
 * and the bitmap is recycled afterwards.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import java.io.OutputStream;
import androidx.viewbinding.ViewBinding;

public final class ViewImageWriter {

    public static void writeViewAsWebp(final OutputStream out, final ViewBinding bnd, final int width, final Integer height) {
        Bitmap bitmap;

        out.getClass();

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // A spec of 0 means UNSPECIFIED with size 0, which lets the view choose its own height.
        int heightSpec = height != null ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : 0;
        bnd.getRoot().measure(widthSpec, heightSpec);

        int actualWidth = bnd.getRoot().getMeasuredWidth();
        int actualHeight = bnd.getRoot().getMeasuredHeight();

        // Layout must come after measure and before draw, so that the root and its children have
        // positions and sizes.
        bnd.getRoot().layout(0, 0, actualWidth, actualHeight);

        bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);

        canvas.save();
        bnd.getRoot().draw(canvas);
        canvas.restore();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
            }
        } finally {
            // The bitmap is recycled even when compress throws; out is neither flushed nor closed
            // here.
            bitmap.recycle();
        }
    }

}

/*
 * Wraps a Drawable as a non-shareable ImageModel whose size comes from DrawableUtils and which
 * draws by delegating to the drawable; equality and hashing follow the wrapped drawable.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableImage implements ImageModel {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public int getHeight() {
        return DrawableUtils.heightOf(drawable);
    }

    @Override
    public long getMemorySize() {
        // Assumes 4 bytes per pixel, multiplied in long so large sizes don't overflow int: 100 by
        // 50 gives 20000; a negative result, such as width -1 with height 50, becomes 0.
        long size = 4L * DrawableUtils.widthOf(drawable) * DrawableUtils.heightOf(drawable);
        return size < 0L ? 0L : size;
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DrawableImage) {
            DrawableImage drawableImage = (DrawableImage) obj;
            if (Intrinsics.areEqual(drawable, drawableImage.drawable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getWidth() {
        return DrawableUtils.widthOf(drawable);
    }

    @Override
    public int hashCode() {
        // Mixes in Boolean.hashCode(false), which is 1237, for the fixed shareable flag.
        return (drawable.hashCode() * 31) + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "DrawableImage(drawable=" + drawable + ", shareable=false)";
    }
}

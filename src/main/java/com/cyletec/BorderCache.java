/*
 * Groups four mutable drawing handles with value semantics: two caches are equal when each pair of
 * fields is equal or both null, and the hash and text form are built from the same four fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the drawing objects reused when a border is drawn.
 */
public final class BorderCache {
    public ImageBitmapHandle imageBitmap = null;
    public CanvasHandle canvas = null;
    public DrawScopeHolder canvasDrawScope = null;
    public PathHolder borderPath = null;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BorderCache) {
                BorderCache other = (BorderCache) o;
                // Intrinsics.areEqual compares null-safely, so two empty caches are equal.
                if (Intrinsics.areEqual(imageBitmap, other.imageBitmap) && Intrinsics.areEqual(canvas, other.canvas)
                        && Intrinsics.areEqual(canvasDrawScope, other.canvasDrawScope)
                        && Intrinsics.areEqual(borderPath, other.borderPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ImageBitmapHandle imageBitmap = this.imageBitmap;
        // Standard 31-based hash in field order with null counted as 0; all-null fields give 0,
        // consistent with equals. Because the fields are public and mutable, the hash changes
        // whenever one is reassigned.
        int result = (imageBitmap == null ? 0 : imageBitmap.hashCode()) * 31;
        CanvasHandle canvas = this.canvas;
        int result1 = (result + (canvas == null ? 0 : canvas.hashCode())) * 31;
        DrawScopeHolder canvasDrawScope = this.canvasDrawScope;
        int result2 = (result1 + (canvasDrawScope == null ? 0 : canvasDrawScope.hashCode())) * 31;
        PathHolder borderPath = this.borderPath;
        return result2 + (borderPath != null ? borderPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + imageBitmap + ", canvas=" + canvas + ", canvasDrawScope=" + canvasDrawScope
                + ", borderPath=" + borderPath + ")";
    }
}

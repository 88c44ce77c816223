/*
 * Supplies a view's outline from a path when one is given, and otherwise from the bounds rectangle
 * rounded out to whole pixels.
 */
package com.cyletec;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PathOutlineProvider extends ViewOutlineProvider {

    public final Path path;

    public final RectF bounds;

    public PathOutlineProvider(Path path, RectF bounds) {
        super();

        // Fails fast with a NullPointerException on null bounds; path may be null, and then the
        // bounds are used.
        bounds.getClass();
        this.path = path;
        this.bounds = bounds;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        view.getClass();
        outline.getClass();

        if (this.path != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // setPath takes any shape on API 30 and above; older releases only have
                // setConvexPath, which needs a convex path.
                outline.setPath(this.path);
            } else {
                outline.setConvexPath(this.path);
            }
        } else {
            Rect rect = new Rect();
            // roundOut grows fractional edges outward, so 0.5, 0.5, 10.2, 10.2 becomes 0, 0, 11,
            // 11 and the outline covers the whole area.
            bounds.roundOut(rect);
            outline.setRect(rect);
        }
    }

}

/*
 * Supplies a view outline from the given path when there is one, otherwise from the bounds
 * rectangle rounded outward to whole pixels.
 */
package com.cyletec;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider2 extends ViewOutlineProvider {
    public final Path path;
    public final RectF bounds;

    public RoundedOutlineProvider2(Path path, RectF rectF) {
        super();
        // bounds must be non-null and path may be null; a null path selects the rectangle
        // fallback.
        rectF.getClass();
        this.path = path;
        this.bounds = rectF;
    }

    public final void getOutline(View view, Outline outline) {
        view.getClass();
        outline.getClass();
        Path path = this.path;
        if (path != null) {
            outline.setConvexPath(path);
            return;
        }
        Rect rect = new Rect();
        // roundOut floors left and top and takes the ceiling of right and bottom, so (0.4, 0.4,
        // 10.2, 10.6) becomes (0, 0, 11, 11).
        this.bounds.roundOut(rect);
        outline.setRect(rect);
    }
}

package com.cyletec;

import android.graphics.Canvas;

/**
 * What a self-drawing view supplies to its base: the drawing of one frame, the handling of a new
 * size, and the release of its bitmaps.
 */
public interface ViewContract {

    void drawFrame(Canvas canvas);

    void onViewSizeChanged(int width, int height);

    void recycleBitmaps();
}

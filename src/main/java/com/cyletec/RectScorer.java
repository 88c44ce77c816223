/*
 * Single-method callback that maps a RectF to a float score.
 */
package com.cyletec;

import android.graphics.RectF;

public interface RectScorer {
    float score(RectF rect);
}

/*
 * Declares one method that receives an Android Path together with a RectF.
 */
package com.cyletec;

import android.graphics.Path;
import android.graphics.RectF;

public interface PathOutliner {
    void outlinePath(Path path, RectF rectF);
}

package com.cyletec;

import android.view.View;

/**
 * Stand-in written from its implementer (DispatchHolder): maps points given in a view's coordinates.
 */
public interface PointMapper {
    void mapPoints(View view, float[] points);
}

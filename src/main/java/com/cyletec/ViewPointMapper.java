package com.cyletec;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewPointMapper implements PointMapper {

    public final Matrix matrix = new Matrix();

    public final int[] location = new int[2];

    @Override
    public void map(View view, float[] points) {
        Matrix localMatrix = matrix;
        localMatrix.reset();

        // Apply the View's transformation to global coordinates
        view.transformMatrixToGlobal(localMatrix);

        // Traverse up the parent hierarchy to find the root view and get its screen and window
        // locations.
        ViewParent parent = view.getParent();
        // Climbs to the topmost View ancestor, whose screen and window offsets are read below.
        while (parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }

        // One array serves both calls, so the screen values are copied out before the second call
        // overwrites it.
        int[] location = this.location;
        view.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];
        view.getLocationInWindow(location);

        // Adjust the matrix to account for the difference between window and screen locations.
        int windowX = location[0];
        int windowY = location[1];
        // Moves screen coordinates into window coordinates. A root at screen (0,100) and window
        // (0,0) shifts points by (0,-100).
        localMatrix.postTranslate(windowX - screenX, windowY - screenY);

        MatrixPoints.copyFrom(points, localMatrix);
    }
}

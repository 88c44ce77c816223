package com.cyletec;

import android.graphics.Matrix;
import android.view.View;

/**
 * Stand-in written from its callers (MatrixCompatHelper's view-matrix calls): the API 29 View methods
 * behind the helper's NoSuchMethodError guards, one static forwarder each.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static void applyTransformMatrix(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void applyInverseMatrix(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}

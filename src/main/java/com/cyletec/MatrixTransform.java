/*
 * Single-method interface that takes an android.graphics.Matrix; each implementation decides what
 * to do with it.
 */
package com.cyletec;

import android.graphics.Matrix;

public interface MatrixTransform {
    void transform(Matrix matrix);
}

/*
 * Abstract base for applying a Matrix to a Path; each instance owns a Matrix created at
 * construction.
 */
package com.cyletec;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransformer {

    public abstract void transform(Matrix m, Path path);

    public final Matrix matrix = new Matrix();

}

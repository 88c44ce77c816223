/*
 * TypeEvaluator for animating a Matrix: it copies both matrices into reused nine-value arrays,
 * blends each entry with the animation fraction through StringUtils.interpolate, and loads the
 * blended values into one reused Matrix.
 */
package com.cyletec;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            float[] values = this.endValues;
            values[i] = StringUtils.interpolate(values[i], this.startValues[i], fraction, this.startValues[i]);
        }
        // The same Matrix instance comes back on every call, so its values change with the next
        // evaluate.
        this.result.setValues(this.endValues);
        return this.result;
    }
}

/*
 * Animator type evaluator declared for Matrix values; evaluate casts both endpoints to Matrix, so
 * other types throw ClassCastException.
 */
package com.cyletec;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator2 implements TypeEvaluator {
   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      Matrix start = (Matrix)startValue;
      Matrix end = (Matrix)endValue;
      return null;
   }
}

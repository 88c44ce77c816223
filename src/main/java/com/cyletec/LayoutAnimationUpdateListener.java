/*
 * Animates a view's fixed tile size. On each frame it interpolates width and height from their
 * start values and writes the results into the view's TileLayoutParams.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.math.MathKt;

public final class LayoutAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int startWidth;
  public final FloatRef widthRange;
  public final int startHeight;
  public final FloatRef heightRange;
  public final View view;

  public LayoutAnimationUpdateListener(
      final int startWidth,
      final FloatRef widthRange,
      final int startHeight,
      final FloatRef heightRange,

      final View view
   ) {
    this.startWidth = startWidth;
    this.widthRange = widthRange;
    this.startHeight = startHeight;
    this.heightRange = heightRange;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    animator.getClass();
    Object animatedValue = animator.getAnimatedValue();
    animatedValue.getClass();
    // The animator must produce Float values. The fraction scales each range: startWidth 100,
    // range 50 and fraction 0.5 give roundToInt(125.0) = 125.
    float fraction = (Float) animatedValue;
    float start = (float) this.startWidth;
    int newWidth = MathKt.roundToInt(start + this.widthRange.value * fraction);
    start = (float) this.startHeight;
    // Both ranges are read from their FloatRef holders on every frame, so a change made after
    // construction takes effect on the next update.
    int newHeight = MathKt.roundToInt(start + this.heightRange.value * fraction);

    View view = this.view;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.getClass();
    // The cast fails unless the view's layout params are TileLayoutParams; setting the params
    // again afterwards makes the view request a new layout.
    TileLayoutParams params = (TileLayoutParams) layoutParams;
    params.fixedWidth = newWidth;
    params.fixedHeight = newHeight;
    view.setLayoutParams(params);
  }
}

package com.cyletec;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int startWidth;
  public final mz7 widthRange;
  public final int startHeight;
  public final mz7 heightRange;
  public final View view;

  public LayoutAnimationUpdateListener(
      final int startWidth,
      final mz7 widthRange,
      final int startHeight,
      final mz7 heightRange,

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
    float fraction = (Float) animatedValue;
    float start = (float) this.startWidth;
    int newWidth = tp5.e(start + this.widthRange.a * fraction);
    start = (float) this.startHeight;
    int newHeight = tp5.e(start + this.heightRange.a * fraction);

    View view = this.view;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.getClass();
    TileLayoutParams params = (TileLayoutParams) layoutParams;
    params.fixedWidth = newWidth;
    params.fixedHeight = newHeight;
    view.setLayoutParams(params);
  }
}

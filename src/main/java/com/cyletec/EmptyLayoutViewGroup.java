/*
 * ViewGroup that takes no space and does no layout work: it measures to 0 by 0, ignores layout
 * requests and reports no children. drawChildInternal still lets a caller draw a child through a
 * RenderScope converted to a Canvas.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class EmptyLayoutViewGroup extends ViewGroup {
  public EmptyLayoutViewGroup(Context context) {
    super(context);
  }

  public final void drawChildInternal(RenderScope canvas, View child, long drawingTime) {
    super.drawChild(CanvasUtils.toCanvas(canvas), child, drawingTime);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }

  @Override
  public final void requestLayout() {
  }

  @Override
  public final void forceLayout() {
  }

  @Override
  public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
    // Returning null ends the walk up the parents that propagates a child's dirty region, so
    // invalidation stops at this group.
    return null;
  }

  @Override
  public int getChildCount() {
    return 0;
  }
}

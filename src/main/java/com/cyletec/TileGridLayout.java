/*
 * Lays out tile views on a grid of rowCount by columnCount equal cells separated by gridPadding
 * inside an outer padding, and animates tiles as they are added, moved or faded out. onMeasure
 * derives the cell size from the view's measured size and then measures each child exactly.
 * onLayout and animateToFrame place children with leftEdge and topEdge. Children are cast without
 * checks to TileView and their params to TileLayoutParams.
 */
package com.cyletec;

import kotlin.math.MathKt;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class TileGridLayout extends ViewGroup {

  public final long animationDuration;
  public final DecelerateInterpolator interpolator;
  public final int gridPadding;
  public final int outerVerticalPadding;
  public final int outerHorizontalPadding;
  public final int touchPointSize;
  /**
   * This is integer division, so an odd size such as 25 gives 12.
   */
  public final int halfTouchPointSize;
  /**
   * Scaled touch slop: the distance in pixels a touch may travel before it counts as a move.
   */
  public final int moveThreshold;

  public float rowHeight;
  public float columnWidth;
  /**
   * Both counts start at 1 and serve as divisors in onMeasure.
   */
  public int rowCount;
  public int columnCount;

  public TileGridLayout(Context context, AttributeSet attr) {
    super(context, attr, 0);
    this.animationDuration =
        context.getResources()
            .getInteger(AnimationResIds.tf2_duration_medium);
    this.interpolator = new DecelerateInterpolator();
    this.gridPadding =
        // The gap between tiles: no tf2_grid_padding dimen stands in the resources, so the grid
        // takes the 8dp of its outer padding.
        context.getResources().getDimensionPixelSize(R.dimen.tf2_dp8);
    this.outerHorizontalPadding =
        context.getResources().getDimensionPixelSize(R.dimen.tf2_dp8);
    this.outerVerticalPadding =
        context.getResources().getDimensionPixelSize(R.dimen.tf2_dp8);
    this.touchPointSize =
        context.getResources().getDimensionPixelSize(R.dimen.tf2_touch_point_size);
    this.halfTouchPointSize = this.touchPointSize / 2;
    this.moveThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
    this.rowCount = 1;
    this.columnCount = 1;
  }

  /**
   * Does nothing when no child currently carries the before frame.
   */
  public static void moveTile(TileGridLayout layout, TileFrame before, TileFrame after) {
    View tile = layout.findTileView(before);
    if (tile != null) layout.animateToFrame(tile, after);
  }

  public static void fadeOutTile(TileGridLayout layout, TileFrame frame) {
    View tile = layout.findTileView(frame);
    if (tile == null) {
      return;
    }
    // Once the current alpha is captured, the tile's frame is cleared at once, so findTileView and
    // moveTile stop matching this tile while it fades.
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(tile, "alpha", tile.getAlpha(), 0f);
    ((TileView) tile).setTileFrame((TileFrame) null);
    AnimatorSet animatorSet = new AnimatorSet();
    // Every tile animation here runs for half of animationDuration.
    animatorSet.setDuration(layout.animationDuration / 2L);
    animatorSet.setInterpolator(layout.interpolator);
    animatorSet.play(fadeOut);
    animatorSet.addListener(new AnimatorCallback(layout, tile));
    animatorSet.start();
  }

  public final void addTile(final TileFrame frame, boolean animate) {
    View view = frame.type.createView(this.getContext(), frame);
    if (animate) {
      ObjectAnimator scaleInX =
          ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
      ObjectAnimator scaleInY =
          ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f);
      // Scale is set to 0 before addView so that the first drawn frame does not show the tile at
      // full size before the animators start.
      view.setScaleX(0.0f);
      view.setScaleY(0.0f);
      this.addView(view);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.setDuration(this.animationDuration / (long) 2);
      animatorSet.setInterpolator(this.interpolator);
      animatorSet.playTogether(scaleInX, scaleInY);
      animatorSet.start();
    } else {
      this.addView(view);
    }
    // requestLayout makes the new child go through onMeasure and onLayout.
    view.requestLayout();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    Iterator iterator = new IndexedIterator(this, 2);
    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      float childX;
      float childY;
      float childEndY;
      ViewGroup.LayoutParams viewLayoutParams = child.getLayoutParams();
      TileLayoutParams layoutParams = (TileLayoutParams) viewLayoutParams;
      // A selected child starts half a touch point up and left of its cell, so with touchPointSize
      // 24 a cell edge at 224 puts the child at 212.
      int n = child.isSelected() ? this.halfTouchPointSize : 0;
      int diffFromMiddle = n;
      childY = this.topEdge(layoutParams.row) - (float) diffFromMiddle;
      childEndY = childY + (float) child.getMeasuredHeight();
      float leftEdge = this.leftEdge(layoutParams.column) - (float) diffFromMiddle;
      // childX is the right edge: the left edge plus the measured width, which onMeasure set to
      // the cell span plus any touch point size.
      childX = leftEdge + (float) child.getMeasuredWidth();
      int xStart = MathKt.roundToInt(leftEdge);
      int yStart = MathKt.roundToInt(childY);
      int xEnd = MathKt.roundToInt(childX);
      int yEnd = MathKt.roundToInt(childEndY);
      child.layout(xStart, yStart, xEnd, yEnd);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Cell size is the space left after the inner gaps and both outer paddings, split equally; a
    // height of 1000 with 3 rows and 8px gaps and padding gives (1000 - 16 - 16) / 3 ≈ 322.67.
    float availableHeight =
        (float)
            (this.getMeasuredHeight() - (this.rowCount - 1) * this.gridPadding - 2 * this.getOuterVerticalGridPadding())
            / (float) this.rowCount;
    float availableWidth =
        (float)
            (this.getMeasuredWidth() - (this.columnCount - 1) * this.gridPadding - 2 * this.getOuterHorizontalGridPadding())
            / (float) this.columnCount;
    // A view that is too small keeps the previous cell sizes and skips measuring children.
    if (availableHeight <= 0.0f || availableWidth <= 0.0f) {
      return;
    }
    this.rowHeight = availableHeight;
    this.columnWidth = availableWidth;
    Iterator iterator = new IndexedIterator(this, 2);
    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      int viewHeight;
      ViewGroup.LayoutParams viewLayoutParams = child.getLayoutParams();
      TileLayoutParams layoutParams = (TileLayoutParams) viewLayoutParams;
      int k = child.isSelected() ? this.touchPointSize : 0;
      int touchPointSize = k;
      Integer layoutWidth = layoutParams.fixedWidth;
      // A fixedWidth in the params wins; otherwise the width covers columnSpan cells and their
      // gaps, rounded, plus touchPointSize when the child is selected.
      int n = layoutWidth != null ? layoutWidth : touchPointSize + MathKt.roundToInt(this.columnOffset(layoutParams.columnSpan));
      int viewWidth = n;
      Integer layoutHeight = layoutParams.fixedHeight;
      n = layoutHeight != null ? layoutHeight : touchPointSize + MathKt.roundToInt(this.rowOffset(layoutParams.rowSpan));
      viewHeight = n;
      int width = viewWidth;
      // 1073741824 is MeasureSpec.EXACTLY, so children must take exactly these sizes.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
      int height = viewHeight;
      int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
      child.measure(widthSpec, heightSpec);
    }
  }

  public final void setColumnCount(int value) {
    this.columnCount = value;
    // requestLayout re-runs onMeasure, which recomputes columnWidth from the new count.
    this.requestLayout();
  }

  public final void setRowCount(int value) {
    this.rowCount = value;
    this.requestLayout();
  }

  public final View findTileView(final TileFrame frame) {
    if (frame == null) {
      return null;
    }
    Iterator iterator = new IndexedIterator(this, 2);
    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      TileFrame childFrame = ((TileView) child).getTileFrame();
      // The first child whose frame equals the given one wins, and children without a frame never
      // match.
      if (childFrame != null ? Intrinsics.areEqual(childFrame, frame) : false) return child;
    }
    return null;
  }

  public final void animateToFrame(View view, TileFrame frame) {
    boolean isSelected = view.isSelected();
    int height = view.getHeight();
    int width = view.getWidth();
    float newLeftEdge = this.leftEdge(frame.column);
    float newTopEdge = this.topEdge(frame.row);
    FloatRef widthDiff = new FloatRef();
    // widthDiff and heightDiff are the growth from the current size to the size of the target
    // span, handed to the update listener together with the starting size.
    widthDiff.value = this.columnOffset(frame.columnSpan) - (float) width;
    FloatRef heightDiff = new FloatRef();
    heightDiff.value = this.rowOffset(frame.rowSpan) - (float) height;
    // Selected tiles are enlarged by the touch point size and stay centred on their cell.
    if (isSelected) {
      widthDiff.value += (float) this.touchPointSize;
      heightDiff.value += (float) this.touchPointSize;
      newLeftEdge -= (float) this.halfTouchPointSize;
      newTopEdge -= (float) this.halfTouchPointSize;
    }
    float oldLeftEdge = view.getX();
    float oldTopEdge = view.getY();
    // The translation starts at the old position minus the new edge and eases to 0, so moving from
    // x 224 to an edge at 332 starts translationX at -108.
    float translateStartX = -(newLeftEdge - oldLeftEdge);
    float translateStartY = -(newTopEdge - oldTopEdge);
    ((TileView) view).placeTile(frame, width, height);
    ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "translationX", translateStartX, 0.0f);
    ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", translateStartY, 0.0f);
    // The 0-to-1 fraction drives the size change through LayoutAnimationUpdateListener while the
    // translations run alongside it.
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    scaleAnimator.addUpdateListener(new LayoutAnimationUpdateListener(width, widthDiff, height, heightDiff, view));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(this.animationDuration / (long) 2);
    animatorSet.setInterpolator(this.interpolator);
    animatorSet.playTogether(translateX, translateY, scaleAnimator);
    animatorSet.addListener(new ViewAnimatorListener(view, 3));
    animatorSet.start();
  }

  public final ViewFactory findTileTypeAt(TileGrid grid, PointF absolutePosition) {
    TileFrame tileFrameAt = this.findTileFrameAt(grid, absolutePosition);
    return tileFrameAt != null ? tileFrameAt.type : null;
  }

  public final TileFrame findTileFrameAt(TileGrid grid, PointF absolutePosition) {
    // The cast applies to the coordinate before the multiplication, so x 250.7 in a 600px-wide
    // view with 3 columns gives 250 * 3 / 600 = 1; integer division truncates, and a zero width or
    // height throws ArithmeticException.
    int column = (int) absolutePosition.x * this.columnCount / this.getWidth();
    int row = ((int) absolutePosition.y * this.rowCount) / this.getHeight();
    return grid.getPieceAt(column, row);
  }

  public final float leftEdge(int column) {
    // Each earlier column adds its width and one gap after the outer padding, so column 2 with
    // width 100 and 8px gaps gives 2*100 + 2*8 + 8 = 224.
    return (float) column * this.columnWidth +
            (float) column * this.gridPadding +
            (float) this.getOuterHorizontalGridPadding();
  }

  public final float rowOffset(int rows) {
    // A span includes the gaps between its cells, so 2 rows of 100 with 8px gaps give 208.
    return (float) rows * this.rowHeight + (float) (rows - 1) * this.gridPadding;
  }

  public final float topEdge(int row) {
    return (float) row * this.rowHeight +
            (float) row * this.gridPadding +
            (float) this.getOuterVerticalGridPadding();
  }

  public final float columnOffset(int columns) {
    return (float) columns * this.columnWidth + (float) (columns - 1) * this.gridPadding;
  }

  /** The pixel width of a span of columns (= columnOffset). */
  public final float getColumnsWidth(int columns) {
    return columnOffset(columns);
  }

  /** The pixel height of a span of rows (= rowOffset). */
  public final float getRowsHeight(int rows) {
    return rowOffset(rows);
  }

  public final float getRowOffset(int rows) {
    return rowOffset(rows);
  }

  public final int getRowCount() {
    return this.rowCount;
  }

  public final int getColumnCount() {
    return this.columnCount;
  }

  public final float getRowHeight() {
    return this.rowHeight;
  }

  public final float getColumnWidth() {
    return this.columnWidth;
  }

  public final int getMoveThreshold() {
    return this.moveThreshold;
  }

  /**
   * Not final, so an override here changes the padding that onMeasure and leftEdge use.
   */
  public int getOuterHorizontalGridPadding() {
    return this.outerHorizontalPadding;
  }

  public int getOuterVerticalGridPadding() {
    return this.outerVerticalPadding;
  }

  public final void setRowHeight(float f) {
    // The next onMeasure overwrites this whenever the computed cell size is positive.
    this.rowHeight = f;
  }

  public final void setColumnWidth(float f) {
    this.columnWidth = f;
  }
}

/*
 * Lays children out in wrapping rows, left to right or mirrored for right-to-left. onMeasure walks
 * the visible children once to work out the view's size, wrapping when a child would pass the
 * right padding. onLayout repeats the walk using start and end margins and positions each child.
 * It also counts rows in rowCount and tags every child with its zero-based row, or -1 if gone.
 * itemSpacing separates children in a row, lineSpacing separates rows, and singleLine turns
 * wrapping off.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

public abstract class FlowLayout extends ViewGroup{
   public int rowCount;
   public int itemSpacing;
   public int lineSpacing;
   public boolean singleLine;

   public int getItemSpacing() {
      return this.itemSpacing;
   }

   public int getLineSpacing() {
      return this.lineSpacing;
   }

   public int getRowCount() {
      return this.rowCount;
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if (this.getChildCount() == 0) {
         this.rowCount = 0;
         return;
      }
      this.rowCount = 1;
      // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; the padding is then read mirrored, so
      // start and end follow the reading direction.
      boolean isRtl = this.getLayoutDirection() == 1;

      int paddingStart;
      if (isRtl) {
         paddingStart = this.getPaddingRight();
      } else {
         paddingStart = this.getPaddingLeft();
      }

      int paddingEnd = isRtl ? this.getPaddingLeft() : this.getPaddingRight();
      int childBottom = this.getPaddingTop();
      int childStart = paddingStart;
      int childTop = childBottom;

      for (int i = 0; i < this.getChildCount(); ++i) {
         View child = this.getChildAt(i);
         // Visibility 8 is View.GONE: such a child is tagged with row -1, takes no space and is
         // not laid out.
         if (child.getVisibility() == 8) {
            child.setTag(ResourceIds.row_index_key, -1);
         } else {
            LayoutParams layoutParams = child.getLayoutParams();
            int startMargin;
            int endMargin;
            if (layoutParams instanceof MarginLayoutParams) {
               MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
               startMargin = marginParams.getMarginStart();
               endMargin = marginParams.getMarginEnd();
            } else {
               endMargin = 0;
               startMargin = 0;
            }

            int childEnd = childStart + startMargin + child.getMeasuredWidth();
            // Positions are relative to this view, so its own width, right - left, bounds each
            // row.
            int maxChildEnd = right - left;
            // A child that does not fit on the current row starts a new one.
            if (!this.singleLine && childEnd > maxChildEnd - paddingEnd) {
               childEnd = paddingStart + startMargin + child.getMeasuredWidth();
               childTop = childBottom + this.lineSpacing;
               ++this.rowCount;
               childStart = paddingStart;
            }

            child.setTag(ResourceIds.row_index_key, this.rowCount - 1);
            childBottom = childTop + child.getMeasuredHeight();
            // RTL mirrors the LTR box across the width. For example, with width 300, childStart 0,
            // no margin and a 100-wide child, childEnd is 100 and the child spans 200 to 300.
            if (isRtl) {
               child.layout(maxChildEnd - childEnd, childTop, maxChildEnd - childStart - startMargin, childBottom);
            } else {
               child.layout(childStart + startMargin, childTop, childEnd, childBottom);
            }

            childStart += startMargin + endMargin + child.getMeasuredWidth() + this.itemSpacing;
         }
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int maxWidth;
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. Under UNSPECIFIED the
      // width limit is unbounded, so children never wrap.
      if (widthMode != Integer.MIN_VALUE && widthMode != 1073741824) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = width;
      }

      int childLeft = this.getPaddingLeft();
      int childBottom = this.getPaddingTop();
      int maxRight = maxWidth - this.getPaddingRight();
      int childTop = childBottom;
      int maxChildRight = 0;

      for (int i = 0; i < this.getChildCount(); ++i) {
         View child = this.getChildAt(i);
         if (child.getVisibility() != 8) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = child.getLayoutParams();
            int leftMargin;
            int rightMargin;
            if (layoutParams instanceof MarginLayoutParams) {
               MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
               leftMargin = marginParams.leftMargin;
               rightMargin = marginParams.rightMargin;
            } else {
               rightMargin = 0;
               leftMargin = 0;
            }

            // singleLine is read through a ChipGroup cast, so measuring expects this view to be a
            // ChipGroup. The wrap test here uses left and right margins and padding, without
            // mirroring.
            if (childLeft + leftMargin + child.getMeasuredWidth() > maxRight && !((ChipGroup) this).singleLine) {
               childLeft = this.getPaddingLeft();
               childTop = childBottom + this.lineSpacing;
            }

            int childRight = childLeft + leftMargin + child.getMeasuredWidth();
            // childBottom follows the latest child, so the measured height ends at the bottom of
            // the last visible child plus the bottom padding.
            childBottom = childTop + child.getMeasuredHeight();
            if (childRight > maxChildRight) {
               maxChildRight = childRight;
            }

            childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + this.itemSpacing;
            // Only the last child's right margin widens the result, and only if that child is
            // visible.
            if (i == this.getChildCount() - 1) {
               maxChildRight += rightMargin;
            }
         }
      }

      int widthUsed = this.getPaddingRight() + maxChildRight;
      int heightUsed = this.getPaddingBottom() + childBottom;
      // EXACTLY keeps the given size, AT_MOST caps the used size by it, and UNSPECIFIED takes the
      // used size. For example, AT_MOST 300 with three 100-wide children, spacing 10 and no
      // padding wraps the third child and measures 210 wide.
      if (widthMode != Integer.MIN_VALUE) {
         if (widthMode != 1073741824) {
            width = widthUsed;
         }
      } else {
         width = Math.min(widthUsed, width);
      }

      if (heightMode != Integer.MIN_VALUE) {
         if (heightMode != 1073741824) {
            height = heightUsed;
         }
      } else {
         height = Math.min(heightUsed, height);
      }

      this.setMeasuredDimension(width, height);
   }

   public void setItemSpacing(int itemSpacing) {
      this.itemSpacing = itemSpacing;
   }

   public void setLineSpacing(int lineSpacing) {
      this.lineSpacing = lineSpacing;
   }

   public void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
   }

   public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}

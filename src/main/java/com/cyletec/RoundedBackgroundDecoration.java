/*
 * Paints a single filled rounded rectangle underneath a RecyclerView's items. On each draw it
 * scans the visible children, taking the edges of the start item and of the end item, and draws
 * from those edges. The rectangle runs along the list's orientation, with the cross axis given by
 * the canvas or the layout padding. Positions, insets and offsets are public fields that callers
 * set before the next draw.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.R;

/* Draws one rounded background spanning the items from startPosition to endPosition. */
public final class RoundedBackgroundDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read once from the dp16 dimension and used for both corner radii and for pushing default
     * edges off screen.
     */
    public final float cornerRadius;
    /**
     * Null means the last adapter item.
     */
    public Integer endPosition;
    public final Paint paint;
    /**
     * Null means adapter position 0.
     */
    public Integer startPosition;
    public int topInset;
    /**
     * Used as the top in horizontal mode and added to the start item's top in vertical mode.
     */
    public float verticalOffset;
    public int bottomOffset;

    public RoundedBackgroundDecoration(Context context) {
        this.cornerRadius = context.getResources().getDimension(R.dimen.dp16);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(ColorResources2.white_or_charcoal));
        this.paint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State listState) {
        int i;
        super.onDraw(canvas, recyclerView, listState);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            i = adapter.getItemCount();
        } else {
            i = 0;
        }
        // With no adapter or no items nothing is drawn.
        if (i == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // 0 means a horizontal list
        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        Paint paint = this.paint;
        float f = this.cornerRadius;
        if (orientation == 0) {
            // Default edges lie one corner radius beyond the canvas, so if the start or end item
            // is scrolled out of view, that end's rounded corners are drawn off screen and the
            // band seems to continue.
            float width = ((float) canvas.getWidth()) + f;
            int i2 = 0;
            float top = this.verticalOffset;
            float height2 = (float) canvas.getHeight();
            float f2 = -f;
            while (i2 < recyclerView.getChildCount()) {
                int i3 = i2 + 1;
                View childAt = recyclerView.getChildAt(i2);
                if (childAt != null) {
                    int position = recyclerView.getChildAdapterPosition(childAt);
                    Integer num = this.startPosition;
                    // A child counts as the start if its position equals startPosition, or if
                    // startPosition is null and it is item 0.
                    if ((num != null && position == num.intValue()) || (this.startPosition == null && position == 0)) {
                        f2 = (float) childAt.getLeft();
                    }
                    Integer num2 = this.endPosition;
                    if ((num2 != null && position == num2.intValue()) || (this.endPosition == null && position == i - 1)) {
                        width = (float) childAt.getRight();
                    }
                    i2 = i3;
                } else {
                    // A null child stops the scan and skips drawing for this frame.
                    Logger4.reportMissingChild();
                    return;
                }
            }
            // The band runs from the start item's left edge to the end item's right edge, and from
            // verticalOffset down to the canvas bottom.
            canvas.drawRoundRect(f2, top, width, height2, this.cornerRadius, this.cornerRadius, paint);
            return;
        }
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        float f4;
        if (layoutManager2 != null) {
            f4 = layoutManager2.getPaddingLeft();
        } else {
            f4 = 0.0f;
        }
        RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
        // The horizontal extent keeps to the layout manager's left and right padding, or to the
        // full canvas when there is no layout manager.
        float width2 = ((float) canvas.getWidth()) - (layoutManager3 != null ? layoutManager3.getPaddingRight() : 0.0f);
        float f5 = -f;
        // As in horizontal mode, defaults extend one radius past the top and bottom so off-screen
        // ends show no rounding.
        float height3 = ((float) canvas.getHeight()) + f;
        int i4 = 0;
        while (i4 < recyclerView.getChildCount()) {
            int i5 = i4 + 1;
            View childAt2 = recyclerView.getChildAt(i4);
            if (childAt2 != null) {
                int position2 = recyclerView.getChildAdapterPosition(childAt2);
                Integer num3 = this.startPosition;
                if ((num3 != null && position2 == num3.intValue()) || (this.startPosition == null && position2 == 0)) {
                    // Example: child top 100, topInset 8 and verticalOffset 4 give a top edge of
                    // 96.
                    f5 = (((float) childAt2.getTop()) - ((float) this.topInset)) + this.verticalOffset;
                }
                Integer num4 = this.endPosition;
                if ((num4 != null && position2 == num4.intValue()) || (this.endPosition == null && position2 == i - 1)) {
                    // Example: child bottom 400 with bottomOffset 12 gives a bottom edge of 412.
                    height3 = ((float) childAt2.getBottom()) + ((float) this.bottomOffset);
                }
                i4 = i5;
            } else {
                Logger4.reportMissingChild();
                return;
            }
        }
        canvas.drawRoundRect(f4, f5, width2, height3, this.cornerRadius, this.cornerRadius, paint);
    }
}

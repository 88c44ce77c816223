/*
 * Draws a horizontal divider under selected preference rows in a RecyclerView. getItemOffsets and
 * onDrawOver use the same hasDividerBelow test, so the space reserved under a row always matches
 * where a divider is drawn.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SeparatorDecoration
        extends RecyclerView.ItemDecoration {
    public final DividerHost adapter;
    public Drawable divider;
    public int dividerHeight;
    public boolean showLast;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDividerBelow(view, parent)) {
            // The divider height is added below the row, so the drawn divider does not overlap the
            // next item.
            outRect.bottom = this.dividerHeight;
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable div = this.divider;
        // Without a drawable nothing is drawn, but getItemOffsets still reserves the gap.
        if (div != null) {
            int n2 = parent.getChildCount();
            int n3 = parent.getWidth();
            for (int i = 0; i < n2; i++) {
                View view = parent.getChildAt(i);
                if (this.hasDividerBelow(view, parent)) {
                    // getY includes any translation on the view, so the divider follows rows while
                    // they animate.
                    int top = (int) view.getY();
                    int bottom = view.getHeight() + top;
                    // The divider spans the full parent width and starts at the row's bottom edge,
                    // for example from y 120 to 122 when the row ends at 120 and the height is 2.
                    this.divider.setBounds(0, bottom, n3, this.dividerHeight + bottom);
                    this.divider.draw(c);
                }
            }
        }
    }

    public SeparatorDecoration(DividerHost adapter) {
        this.adapter = adapter;
        this.showLast = true;
    }

    // A selectable row gets a divider when the next row shows one, or, as the last child, when showLast is set.
    public final boolean hasDividerBelow(View child, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        // Only selectable preference rows qualify; any other holder never gets a divider.
        if (holder instanceof PreferenceViewHolder && ((PreferenceViewHolder) holder).selectable) {
            boolean lastVisible = this.showLast;
            int index = parent.indexOfChild(child);
            // For a row that is not the last child, the next row's dividerVisible flag decides,
            // not showLast.
            if (index < parent.getChildCount() - 1) {
                RecyclerView.ViewHolder next = parent.getChildViewHolder(parent.getChildAt(index + 1));
                return next instanceof PreferenceViewHolder && ((PreferenceViewHolder) next).dividerVisible;
            }

            // The last visible child uses showLast, which the constructor sets to true.
            return lastVisible;
        }
        return false;
    }
}

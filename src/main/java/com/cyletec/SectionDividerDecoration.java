/*
 * RecyclerView decoration that draws a divider under each item whose adapter position falls in one
 * of a list of half-open ranges [start, end). getItemOffsets reserves the drawable's intrinsic
 * height below matching items and gives the others no offset, and onDraw paints the divider into
 * that space, clipped to the padded area. The drawable is loaded from dividerResId on first use by
 * either method and then kept. setRangeEnd replaces the ranges with the single range [0, end) and
 * asks the RecyclerView to recompute decorations.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    public final Rect bounds = new Rect();
    public Drawable divider;
    public final int dividerResId;
    /**
     * Pairs of Integer start (inclusive) and end (exclusive); it starts empty, so no item gets a
     * divider until setRangeEnd runs.
     */
    public List ranges = CollectionsKt.emptyList();

    public SectionDividerDecoration(int i) {
        this.dividerResId = i;
    }

    /**
     * For example, end 3 puts dividers under positions 0, 1 and 2, and end 0 puts none.
     */
    public final void setRangeEnd(RecyclerView recyclerView, int i) {
        recyclerView.getClass();
        this.ranges = CollectionsKt.listOf(new Pair(0, Integer.valueOf(i)));
        // Forces the offsets to be recomputed for the new range instead of keeping the old ones
        // until a later layout.
        recyclerView.invalidateItemDecorations();
    }

    /**
     * Same as setRangeEnd, with the same arguments.
     */
    public final void update(RecyclerView recyclerView, int i) {
        setRangeEnd(recyclerView, i);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State listState) {
        outRect.getClass();
        view.getClass();
        parent.getClass();
        listState.getClass();
        // NO_POSITION (-1) is outside any range that starts at 0, so a view without an adapter
        // position gets no offset.
        int position = parent.getChildAdapterPosition(view);
        boolean found = false;
        List list = this.ranges;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Pair checkboxEntry = (Pair) it.next();
                int intValue = ((Number) checkboxEntry.getFirst()).intValue();
                // Matches when start <= position < end; with range (0, 3), position 2 matches and
                // 3 does not.
                if (position < ((Number) checkboxEntry.getSecond()).intValue() && intValue <= position) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            // Non-matching items get an empty rect, so no space is reserved for them.
            outRect.setEmpty();
            return;
        }
        Context context = parent.getContext();
        context.getClass();
        // Loaded once and cached; whichever of getItemOffsets or onDraw runs first does the load.
        if (this.divider == null) {
            this.divider = AccessibilityUtilsKt.getRequiredDrawable(this.dividerResId, context);
        }
        Drawable drawable = this.divider;
        if (drawable != null) {
            // Space is added only below the item and equals the drawable's intrinsic height, which
            // onDraw then fills.
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            // With no drawable, the rect stays as RecyclerView passed it in and only the null is
            // reported.
            Logger5.reportNull("Required value was null.");
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State listState) {
        int left;
        int right;
        canvas.getClass();
        recyclerView.getClass();
        listState.getClass();
        Context context = recyclerView.getContext();
        context.getClass();
        if (this.divider == null) {
            this.divider = AccessibilityUtilsKt.getRequiredDrawable(this.dividerResId, context);
        }
        Drawable drawable2 = this.divider;
        if (drawable2 != null) {
            // The save count lets the finally block restore the clip even if drawing throws.
            int save = canvas.save();
            try {
                // Horizontal insets come from the layout manager's padding; without a layout
                // manager they are 0.
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    left = layoutManager.getPaddingLeft();
                } else {
                    left = 0;
                }
                int width = recyclerView.getWidth();
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    right = layoutManager2.getPaddingRight();
                } else {
                    right = 0;
                }
                int i = width - right;
                // Clipping keeps dividers out of the padding, for example while items scroll
                // beneath it.
                canvas.clipRect(left, recyclerView.getPaddingTop(), i, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                int childCount = recyclerView.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = recyclerView.getChildAt(i2);
                    // A null child inside 0 to childCount - 1 is treated as an index error.
                    if (childAt != null) {
                        int position = recyclerView.getChildAdapterPosition(childAt);
                        List list = this.ranges;
                        if (!(list != null && list.isEmpty())) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                Pair checkboxEntry = (Pair) it.next();
                                int intValue = ((Number) checkboxEntry.getFirst()).intValue();
                                if (position < ((Number) checkboxEntry.getSecond()).intValue() && intValue <= position) {
                                    Rect rect2 = this.bounds;
                                    recyclerView.getDecoratedBoundsWithMargins(childAt, rect2);
                                    // The divider's bottom edge sits at the item's decorated
                                    // bottom plus its rounded translationY, so it follows moving
                                    // items; bottom 200, translation 4.6 and height 2 give bounds
                                    // 203 to 205.
                                    int e = rect2.bottom + kotlin.math.MathKt.roundToInt(childAt.getTranslationY());
                                    drawable2.setBounds(left, e - drawable2.getIntrinsicHeight(), i, e);
                                    drawable2.draw(canvas);
                                    // One divider per child, even when several ranges match.
                                    break;
                                }
                            }
                        }
                    } else {
                        throw new IndexOutOfBoundsException();
                    }
                }
            } finally {
                canvas.restoreToCount(save);
            }
        } else {
            // Nothing is drawn when no drawable could be loaded.
            Logger5.reportNull("Required value was null.");
        }
    }
}

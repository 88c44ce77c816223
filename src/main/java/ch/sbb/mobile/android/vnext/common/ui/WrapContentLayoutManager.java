/*
 * Measures a RecyclerView's children itself so that the list can size itself to its content.
 * onMeasure passes fully exact specs straight to the superclass. For other specs it measures items
 * one by one along the main axis, adds up their sizes, takes the cross-axis size from the first
 * item, and stops once the available space is filled. measureChild does the measuring, with
 * forceFlagTrue setting a private layout-params field around each measurement. childSize carries
 * the last measured size across items and calls, and recordSize seeds it with a default. Calling
 * C2 with a new orientation clears that cache.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class WrapContentLayoutManager extends LinearLayoutManager {
    /**
     * Holds the width at index 0 and the height at index 1. It keeps the last successful
     * measurement, so an item that cannot be measured reuses the previous item's size.
     */
    private final int[] childSize = new int[2];
    private final Rect tempRect = new Rect();
    private final RecyclerView recyclerView = null;
    private int defaultSize = 100;
    private int liveRegionMode = 0;
    private boolean skipLayout;

    public WrapContentLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void C2(int orientation) {
        // When the requested value differs from o2(), both cached sizes are zeroed, so the next
        // onMeasure seeds them again through recordSize.
        if (childSize != null && o2() != orientation) {
            final int rowSize = 0;
            childSize[0] = rowSize;
            childSize[1] = 0;
        }
        super.C2(orientation);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int originalWidth = View.MeasureSpec.getSize(widthSpec);
        final int originalHeight = View.MeasureSpec.getSize(heightSpec);
        // Both AT_MOST and EXACTLY count as bounded here. Only UNSPECIFIED lets the list grow
        // without limit.
        final boolean wrapContentWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean wrapContentHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean fullWidth = widthMode == View.MeasureSpec.EXACTLY;
        final boolean fullHeight = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = makeUnspecifiedSpec();

        if (fullWidth && fullHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        final boolean vertical = o2() == RecyclerView.VERTICAL;
        // recordSize provides a starting size that is used when the first measurement fails.
        recordSize(originalWidth, originalHeight, vertical);
        recycler.c();
        final int realItemCount = state.b();
        final int itemCount = a0();
        int width = 0, height = 0;
        for (int i = 0; i < itemCount; i++) {

            if (vertical) {
                if (!skipLayout) {
                    if (i < realItemCount) {
                        measureChild(recycler, i, originalWidth, unspecified, childSize);
                    } else {
                        skipChild(i);
                    }
                }
                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
                // The loop stops once the accumulated size reaches the bound. For example, with an
                // AT_MOST height of 500 and items 200 tall, the sums are 200, 400 and 600, so
                // measuring stops at the third item.
                if (wrapContentHeight && height >= originalHeight) {
                    break;
                }
            } else {
                if (!skipLayout) {
                    if (i < realItemCount) {
                        measureChild(recycler, i, unspecified, originalHeight, childSize);
                    } else {
                        skipChild(i);
                    }
                }
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
                if (wrapContentWidth && width >= originalWidth) {
                    break;
                }
            }

        }

        int width1;
        if (fullWidth) {
            width1 = originalWidth;
        } else {
            // Padding is added to the summed size, which is then clamped to a bounded spec. In the
            // example, 600 plus 16 padding becomes 500.
            width1 = width + (g0() + h0());
            if (wrapContentWidth) {
                width1 = Math.min(width1, originalWidth);
            }
        }

        int height1;
        if (fullHeight) {
            height1 = originalHeight;
        } else {
            height1 = height + (i0() + f0());
            if (wrapContentHeight) {
                height1 = Math.min(height1, originalHeight);
            }
        }

        D1(width1, height1);

        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && liveRegionMode == 1) {
            final boolean fits = (vertical && (!wrapContentHeight || height1 < originalHeight))
                    || (!vertical && (!wrapContentWidth || width1 < originalWidth));
            ViewCompat.E0(recyclerView, fits ? 2 : 0);
        }
    }

    private void skipChild(int index) {
    }

    private void recordSize(int width, int height, boolean vertical) {
        // Seeding only happens when both cached values are zero. This occurs for a new instance or
        // after C2 clears the cache. A vertical list seeds the full width and a height of
        // defaultSize, which is 100.
        if (childSize[0] != 0 || childSize[1] != 0) {
            return;
        }
        if (vertical) {
            childSize[0] = width;
            childSize[1] = defaultSize;
        } else {
            childSize[0] = defaultSize;
            childSize[1] = height;
        }
    }

    /**
     * Children are looked up through recycler.o, and an IndexOutOfBoundsException there leaves
     * size unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        final View child;
        try {
            child = recycler.o(position);
        } catch (IndexOutOfBoundsException ignored) {
            return;
        }

        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int hPadding = g0() + h0();
        final int vPadding = i0() + f0();
        final int hMargin = layoutParams.leftMargin + layoutParams.rightMargin;
        final int vMargin = layoutParams.topMargin + layoutParams.bottomMargin;

        forceFlagTrue(layoutParams);
        k(child, tempRect);

        final int hDecoration = c0(child) + l0(child);
        final int vDecoration = I(child) + o0(child);
        // The space already taken by padding, margins and decorations is subtracted from the
        // parent spec, so the child's layout params resolve against the room that is left.
        final int widthSpec1 = RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecoration, layoutParams.width, l());
        final int heightSpec1 = RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecoration, layoutParams.height, m());

        child.measure(widthSpec1, heightSpec1);
        // The stored size includes the margins, so the sums in onMeasure add up the full outer
        // extent of each item.
        size[0] = U(child) + layoutParams.leftMargin + layoutParams.rightMargin;
        size[1] = T(child) + layoutParams.bottomMargin + layoutParams.topMargin;

        forceFlagTrue(layoutParams);
        recycler.B(child);
    }

    private static boolean sInitialized = true;

    private static Field sFlagField;

    // Sets the layout params' private field "c" via reflection; turned off after the first failure.
    private static void forceFlagTrue(RecyclerView.LayoutParams layoutParams) {
        if (!sInitialized) {
            return;
        }
        try {
            if (sFlagField == null) {
                sFlagField = RecyclerView.LayoutParams.class.getDeclaredField("c");
                sFlagField.setAccessible(true);
            }
            sFlagField.set(layoutParams, true);
        } catch (NoSuchFieldException e) {
            disableFieldAccess();
        } catch (IllegalAccessException e) {
            disableFieldAccess();
        }
    }

    private static void disableFieldAccess() {
        sInitialized = false;
    }

    /**
     * A size of 0 with UNSPECIFIED lets a child take its natural size along the main axis.
     */
    public static int makeUnspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}

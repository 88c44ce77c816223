/*
 * Puts one of two scroll states behind a single FloatFunction. Kind 0 casts source to
 * GridScrollState and any other kind casts it to PageScrollState, so kind must match the object
 * passed in or the first cast throws ClassCastException. apply forwards to the delegate whatever
 * the kind. The other methods report the first visible index or page and its pixel offset, and the
 * last visible index. They also work out how far to scroll to reach a target index and scroll
 * there through setLevel.
 */
package com.cyletec;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FloatFunctionAdapter implements FloatFunction {

    public final FloatFunction delegate;
    /**
     * Fixed at construction; every method below takes the grid branch for 0 and the pager branch
     * for any other value.
     */
    public final int kind;
    public final Interpolator2 source;

    public FloatFunctionAdapter(FloatFunction delegate, Interpolator2 source, int kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final float apply(float value) {
        switch (this.kind) {
            case 0:
                return delegate.apply(value);
            default:
                return delegate.apply(value);
        }
    }

    /**
     * Returns a signed pixel distance from the current scroll position toward index value; the
     * grid branch returns 0 when no item is laid out.
     */
    public final int computeOffset(int value) {
        switch (this.kind) {
            case 0: {
                GridScrollState state = (GridScrollState) this.source;
                GridLayoutInfo info = state.getLayoutInfo();
                boolean empty = info.visibleItems.isEmpty();
                int offset = 0;
                if (!empty) {
                    int first = state.getFirstVisibleIndex();
                    // Target item is laid out: use its own offset
                    if (value <= getCurrentLevel() && first <= value) {
                        // Linear scan for the item whose index equals value; the first match wins.
                        List list = info.visibleItems;
                        int size = list.size();
                        int k = 0;
                        GridItemInfo item;
                        while (true) {
                            if (k >= size) {
                                item = null;
                                break;
                            }
                            Object obj = list.get(k);
                            if (((GridItemInfo) obj).index == value) {
                                item = (GridItemInfo) obj;
                                break;
                            }
                            k++;
                        }
                        // An index inside the visible range that is absent from the list yields 0.
                        if (item != null) {
                            offset = item.offset;
                        }
                        return offset;
                    }
                    // Otherwise estimate the distance from the average item size
                    int itemSize = GridLayoutMath.averageItemSize(info);
                    // Example: target 10, first visible index 4, average item size 50 and first
                    // visible offset 20 give (10 - 4) * 50 - 20 = 280.
                    offset = (value - state.getFirstVisibleIndex()) * itemSize - state.getFirstVisibleOffset();
                }
                return offset;
            }

            default: {
                PageScrollState state = (PageScrollState) this.source;
                int delta = value - state.getCurrentPage();
                // Distance from the current page position: with page size plus spacing 400, delta
                // 2 and offset fraction 0.25 this is round(800 - 100) = 700.
                int distance = kotlin.math.MathKt.roundToInt(state.getPageSizeWithSpacing() * delta
                        - state.getCurrentPageOffsetFraction() * state.getPageSizeWithSpacing() + 0.0F);
                // The absolute target position is clamped to minScrollOffset..maxScrollOffset and
                // then the current position is subtracted again, so the result never points past
                // either end.
                return (int) (RangeUtils.coerceIn(PageScrollMath.currentScrollPosition(state) + distance,
                        state.minScrollOffset, state.maxScrollOffset) - PageScrollMath.currentScrollPosition(state));
            }
        }
    }

    /**
     * Index of the first visible grid item, or the first visible page.
     */
    public final int getMinValue() {
        int value;
        switch (this.kind) {

            case 0: {
                value = (int)((GridScrollState)this.source).getFirstVisibleIndex();
                break;
            }
            default: {
                value = (int)((PageScrollState)this.source).firstVisiblePage;
                break;
            }
        }

        return value;

    }

    /**
     * Returns the pixel offset of the first visible grid item or page, not an upper bound.
     */
    public final int getMaxValue() {
        int value;
        Interpolator2 interpolatorFactory;
        int q;
        switch (this.kind) {
            case 0: {
                interpolatorFactory = this.source;
                q = (int)((GridScrollState)interpolatorFactory).getFirstVisibleOffset();
                value = q;
                break;
            }
            default: {
                interpolatorFactory = this.source;
                q = (int)((PageScrollState)interpolatorFactory).firstVisiblePageOffset;
                value = q;
                break;
            }
        }

        return value;
    }

    /**
     * Index of the last visible item or page; computeOffset uses it as the upper end of the
     * laid-out range. The grid falls back to 0 when nothing is visible, while the pager's last()
     * throws NoSuchElementException on an empty page list.
     */
    public final int getCurrentLevel() {
        switch (this.kind) {

            case 0: {
                GridScrollState state = (GridScrollState)this.source;
                GridItemInfo last = (GridItemInfo)CollectionsKt.lastOrNull(state.getLayoutInfo().visibleItems);
                return last != null ? last.index : 0;
            }

            default: {
                PageScrollState state = (PageScrollState)this.source;
                return ((PageInfo)CollectionsKt.last(state.getLayoutInfo().visiblePages)).index;
            }
        }
    }

    /**
     * level is the target index and max is a pixel offset. The grid passes both straight to
     * scrollTo. The pager turns the offset into a fraction of a page, for example 200 / 400 = 0.5,
     * and passes that fraction with the index to snapToPage.
     */
    public final void setLevel(int level, int max) {
        switch (this.kind) {

            case 0:

                ((GridScrollState)this.source).scrollTo(level, max);
                return;

            default: {

                PageScrollState state = (PageScrollState)this.source;
                state.snapToPage((float)max / state.getPageSizeWithSpacing(), level, true);
                return;
            }
        }
    }
}

/*
 * Page-change listener for a ViewPager2 whose variant selects its role. Variant 0 keeps the
 * pager's current item and accessibility state in step with page selection, and refreshes the item
 * when scrolling goes idle. Any other variant moves focus off the old page whenever a page is
 * selected.
 */
package com.cyletec;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerCallback extends PageChangeListener {
    public final int variant;
    public final ViewPager2 pager;

    public ViewPagerCallback(ViewPager2 viewPager2, int i) {
        super();
        this.variant = i;
        this.pager = viewPager2;
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.variant;
        ViewPager2 pager = this.pager;
        switch (i2) {
            case 0:
                // Writes and notifies accessibility only when the index actually changes, which
                // avoids redundant announcements.
                if (pager.mCurrentItem != i) {
                    pager.mCurrentItem = i;
                    pager.mAccessibilityProvider.onSetNewCurrentItem();
                    return;
                }
                return;
            default:
                pager.clearFocus();
                // After clearFocus, if the pager still holds focus, it is moved into the recycler
                // view with direction 2, which is View.FOCUS_FORWARD.
                if (pager.hasFocus()) {
                    pager.mRecyclerView.requestFocus(2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.variant) {
            case 0:
                // State 0 is the idle scroll state, so the current item is recomputed only once
                // scrolling has settled.
                if (i == 0) {
                    this.pager.updateCurrentItem();
                    return;
                }
                return;
            default:
                return;
        }
    }
}

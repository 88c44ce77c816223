/*
 * Base ViewPager2 page callback: subclasses must handle scroll-state changes, while scroll and
 * selection events default to no-ops.
 */
package com.cyletec;

public abstract class PageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    @Override
    public abstract void onPageScrollStateChanged(int i);

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}

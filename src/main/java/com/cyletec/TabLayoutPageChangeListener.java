/*
 * Keeps a TabLayout in step with page events, namely selections, scroll offsets and scroll states,
 * using the last two scroll states to choose the flags passed to the layout.
 */
package com.cyletec;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends PageChangeListener {
    /**
     * Weak reference, so the listener does not keep the layout alive; each callback does nothing
     * once the layout is gone.
     */
    public final WeakReference layoutRef;
    public int previousState;
    public int currentState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
        this.currentState = 0;
        this.previousState = 0;
    }

    @Override
    public final void onPageSelected(int i) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        // Skipped when the page is already selected or has no tab.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == i || i >= tabLayout.getTabCount()) {
            return;
        }
        int state = this.currentState;
        tabLayout.n(tabLayout.j(i), state == 0 || (state == 2 && this.previousState == 0));
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int state = this.currentState;
            // Both flags are true unless the current state is 2: state 2 after 0 gives false and
            // false, after 1 true and true, after 2 false and true.
            boolean updateText = state != 2 || this.previousState == 1;
            boolean updateIndicator = state != 2 || this.previousState != 0;
            tabLayout.p(i, f, updateText, updateIndicator, false);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // The last two scroll states are kept, and the newest is mirrored to v0.
        this.previousState = this.currentState;
        this.currentState = i;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.v0 = this.currentState;
        }
    }
}

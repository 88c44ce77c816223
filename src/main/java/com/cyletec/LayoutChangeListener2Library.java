package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.recyclerview.ResponsiveGridLayoutManager;
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout;

/**
 * The kinds of LayoutChangeListener2 that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class LayoutChangeListener2Library implements View.OnLayoutChangeListener {
    public final int mode;
    public final androidx.fragment.app.Fragment fragment;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    LayoutChangeListener2Library(androidx.fragment.app.Fragment fragment, Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i2 = this.mode;
        Object obj = this.thirdArg;
        switch (i2) {
            case 0:
                // Removed first so this branch runs only on the first layout change after
                // registration.
                v.removeOnLayoutChangeListener(this);
                ExploreHomeFragment exploreHomeFragment = (ExploreHomeFragment) this.fragment;
                // Clears the tracked set first so teasers visible after this layout are tracked
                // afresh.
                exploreHomeFragment.trackedTeasers.clear();
                ExploreHomeFragment.trackVisibleTeasers(exploreHomeFragment, (ListDiffContext) this.firstArg, (ResponsiveGridLayoutManager) this.secondArg);
                // Marked handled before scrolling to the top.
                exploreHomeFragment.isStateHandled = true;
                ((FragmentExploreHomeBinding) obj).recyclerView.scrollToPosition(0);
                return;
            default:
            	throw new IllegalArgumentException("kind " + i2);
        }
    }
}

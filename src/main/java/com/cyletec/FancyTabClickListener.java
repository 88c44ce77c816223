/*
 * Click listener that selects a fixed tab index on a fancy tab layout's wave view. It uses the
 * horizontal layout when tabIndexMode is 0 and the vertical layout for any other value. tabLayout
 * must be of the class that matches tabIndexMode, and its wave view must be initialized before a
 * click, or the click throws.
 */
package com.cyletec;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class FancyTabClickListener implements View.OnClickListener {

    public final int tabIndexMode;
    public final ConstraintLayout tabLayout;
    public final int tabIndex;

    @Override
    public void onClick(View v) {
        int tabIndexMode = this.tabIndexMode;
        int tabIndex = this.tabIndex;
        ConstraintLayout tabLayout = this.tabLayout;
        switch(tabIndexMode) {
            case 0:
                FancyHorizontalTabLayout horizontalLayout = (FancyHorizontalTabLayout)tabLayout;
                FancyTabView waveView = horizontalLayout.waveView;
                if (waveView == null) {
                    // This call always throws, so the throw null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("fancyTabWaveView");
                    throw null;
                }

                waveView.selectTab(tabIndex, true);
                break;
            default:
                FancyVerticalTabLayout verticalLayout = (FancyVerticalTabLayout)tabLayout;
                FancyTabView fancyTabView = verticalLayout.fancyTabWaveView;

                if (fancyTabView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fancyTabWaveView");
                    throw null;
                }

                fancyTabView.selectTab(tabIndex, true);
        }
    }

    /**
     * tabIndexMode is the last argument; for example, (layout, 3, 0) selects tab 3 on a horizontal
     * layout.
     */
    public FancyTabClickListener(ConstraintLayout tabLayout, int tabIndex, int tabIndexMode) {
        super();

        this.tabIndexMode = tabIndexMode;
        this.tabLayout = tabLayout;
        this.tabIndex = tabIndex;
    }
}

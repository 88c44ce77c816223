/*
 * Decides which accessibility actions an AppBarLayout inside a CoordinatorLayout offers, and
 * carries out the forward (4096) and backward (8192) scroll actions.
 * onInitializeAccessibilityNodeInfo chooses actions from the behavior's y() value, the bar's total
 * scroll range and whether the view returned by B can still scroll up. performAccessibilityAction
 * then collapses or expands the bar, or hands a nested pre-scroll to the behavior's E.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class AppBarAccessibilityDelegate extends u2 {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final AppBarLayout$BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;

    public AppBarAccessibilityDelegate(AppBarLayout$BaseBehavior behavior, com.google.android.material.appbar.AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
        this.behavior = behavior;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, q3 info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.l(ScrollView.class.getName());
        com.google.android.material.appbar.AppBarLayout appBarLayout = this.appBarLayout;
        // A bar with no scroll range gets nothing beyond the superclass's info, and a null view
        // from B also stops here.
        if (appBarLayout.getTotalScrollRange() != 0) {
            View scrollingView = AppBarLayout$BaseBehavior.B(this.behavior, this.coordinatorLayout);
            if (scrollingView == null) {
                return;
            }
            int childCount = appBarLayout.getChildCount();
            int i = 0;
            while (true) {
                if (i >= childCount) {
                    break;
                }
                // Only the first child with scroll flags decides which actions are offered
                if (((tp) appBarLayout.getChildAt(i).getLayoutParams()).a != 0) {
                    // This action is offered unless y() already equals the negated total range;
                    // with a range of 300, a y() of -300 suppresses it.
                    if (this.behavior.y() != (-appBarLayout.getTotalScrollRange())) {
                        info.b(k3.h);
                        info.r(true);
                    }
                    if (this.behavior.y() != 0) {
                        // When y() is nonzero and the view can still scroll up (direction -1), the
                        // second action needs a nonzero down nested pre-scroll range; otherwise it
                        // is always offered.
                        if (scrollingView.canScrollVertically(-1)) {
                            if (-appBarLayout.getDownNestedPreScrollRange() != 0) {
                                info.b(k3.i);
                                info.r(true);
                            }
                        } else {
                            info.b(k3.i);
                            info.r(true);
                        }
                    }
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        com.google.android.material.appbar.AppBarLayout appBarLayout = this.appBarLayout;
        // 4096 and 8192 are AccessibilityNodeInfo's ACTION_SCROLL_FORWARD and
        // ACTION_SCROLL_BACKWARD; forward always collapses the bar and reports the action as
        // handled.
        if (action == 4096) {
            appBarLayout.setExpanded(false);
            return true;
        }
        if (action == 8192) {
            if (this.behavior.y() != 0) {
                View scrollingView = AppBarLayout$BaseBehavior.B(this.behavior, this.coordinatorLayout);
                // If the view cannot scroll further up, backward expands the bar fully.
                if (!scrollingView.canScrollVertically(-1)) {
                    appBarLayout.setExpanded(true);
                    return true;
                }
                // Otherwise the negated range goes to E with a zeroed two-element array, e.g. -120
                // for a range of 120; a zero range falls through to false.
                int offset = -appBarLayout.getDownNestedPreScrollRange();
                if (offset != 0) {
                    this.behavior.E(this.coordinatorLayout, this.appBarLayout, scrollingView, offset, new int[]{0, 0});
                    return true;
                }
            }
            return false;
        }
        // Any other action id is left to the superclass.
        return super.performAccessibilityAction(host, action, args);
    }
}

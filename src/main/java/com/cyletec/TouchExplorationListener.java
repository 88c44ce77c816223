/*
 * Calls one of two scroll-behavior methods on the stored view when touch exploration changes, with
 * an integer fixed at construction choosing which. Type 0 treats the behavior as a
 * HideBottomViewOnScrollBehavior and calls w; any other value treats it as a
 * HideViewOnScrollBehavior and calls x. Either call happens only when exploration is now enabled
 * and the behavior's j field equals 1.
 */
package com.cyletec;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * The stored behavior must match this value's branch, or the cast in the listener fails.
     */
    public final int behaviorType;
    public final ScrollBehavior behavior;
    public final View view;

    public TouchExplorationListener(ScrollBehavior scrollBehavior, View view, int i) {
        this.behaviorType = i;
        this.behavior = scrollBehavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean isTouchExplorationEnabled) {
        switch (this.behaviorType) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.behavior;
                int behaviorState = HideBottomViewOnScrollBehavior.l;
                if (isTouchExplorationEnabled && hideBottomViewOnScrollBehavior.j == 1) {
                    hideBottomViewOnScrollBehavior.w(this.view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.behavior;
                if (isTouchExplorationEnabled && hideViewOnScrollBehavior.j == 1) {
                    hideViewOnScrollBehavior.x(this.view);
                    return;
                }
                return;
        }
    }
}

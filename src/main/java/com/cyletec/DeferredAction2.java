/*
 * A Runnable that performs one of five deferred actions on target, chosen by type, using the int
 * value. Type 0 caps a RoundImageView's height, and type 1 passes value to AdLogger.update. Type 2
 * animates a RoundExpandableView's collapsible part toward height value, and type 3 drops value
 * from a tab layout's pending positions. Any other type passes value, together with the sheet's
 * view, to the SideSheetBehavior.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredAction2 implements Runnable {
    public final Object target;
    public final int type;
    public final int value;

    /**
     * Arguments arrive as target, value, type but the fields are assigned type first; the second
     * constructor fixes type to 3.
     */
    public DeferredAction2(Object r1, int r2, int r3) {
        this.type = r3;
        this.target = r1;
        this.value = r2;
    }

    @Override
    public final void run() {
        int i = this.type;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                RoundImageView roundImageView = (RoundImageView) obj;
                String str = EasyRideTicketFragment.TAG;
                // requestLayout makes the new maximum take effect on the next layout pass.
                roundImageView.setMaxHeight(i2);
                roundImageView.requestLayout();
                return;
            case 1:
                ((AdLogger) obj).update(i2);
                return;
            case 2: {
                RoundExpandableView expandableView = (RoundExpandableView) obj;
                int height = expandableView.getCollapsibleView().getHeight();
                // When the current height already equals the target, no animation is started.
                if (i2 != height) {
                    // The old animator's update listeners are removed before it is replaced, so it
                    // can no longer move the view.
                    expandableView.heightAnimator.removeAllUpdateListeners();
                    ValueAnimator animator = ValueAnimator.ofInt(height, i2);
                    expandableView.heightAnimator = animator;
                    // IntHolder carries the last applied height into the update handler, starting
                    // from the current one; for example, going from 200 to 80 runs ofInt(200, 80)
                    // linearly over 100 ms.
                    IntHolder previousHeight = new IntHolder();
                    previousHeight.value = height;
                    animator.addUpdateListener(new AnimatorUpdateHandler(2, expandableView, previousHeight));
                    expandableView.heightAnimator.setInterpolator(new LinearInterpolator());
                    expandableView.heightAnimator.setDuration(100L);
                    expandableView.heightAnimator.start();
                }
                return;
            }
            case 3:
                ((SbbTabLayout) obj).pendingPositions.remove(Integer.valueOf(i2));
                ViewExtensionsKt.removeFromParent(null);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                View view = (View) sideSheetBehavior.p.get();
                // The sheet's view reference may no longer resolve, in which case nothing is done.
                if (view != null) {
                    sideSheetBehavior.z(view, i2, false);
                    return;
                }
                return;
        }
    }

    public DeferredAction2(SbbTabLayout sbbTabLayout, int i, ConstructorMarker marker) {
        this.type = 3;
        this.target = sbbTabLayout;
        this.value = i;
    }
}

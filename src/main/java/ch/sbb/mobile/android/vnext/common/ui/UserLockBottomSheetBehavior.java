/*
 * Replaces several bottom-sheet callbacks. The two overrides that take a MotionEvent, and A, which
 * takes nested scroll axes, all return false. The nested pre-scroll, stop and pre-fling callbacks
 * consume nothing, so the superclass code for these hooks never runs.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean k(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean D(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean A(
            CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        // Returning false leaves every pre-fling unconsumed by this behavior.
        return false;
    }
}
